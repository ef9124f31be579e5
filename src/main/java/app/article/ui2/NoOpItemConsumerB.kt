/*
 * Shared Article consumer that ignores every article passed to it.
 */
package app.article.ui2

import info.body.Article

object NoOpItemConsumerB : (Article) -> Unit {
    override fun invoke(item: Article) {}
}
