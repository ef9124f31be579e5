/*
 * One shared Article consumer whose invoke discards its argument.
 */
package app.article.ui2

import info.body.Article

object NoOpItemConsumer2 : (Article) -> Unit {
    override fun invoke(item: Article) {}
}
