/*
 * A shared Article callback that ignores the article it receives.
 */
package app.article.ui2

import info.body.Article

object NoOpItemConsumer : (Article) -> Unit {
    override fun invoke(item: Article) {}
}
