/*
 * A single Article callback object that does nothing with its input.
 */
package app.article.ui2

import info.body.Article

object NoOpItemConsumer3 : (Article) -> Unit {
    override fun invoke(item: Article) {}
}
