/*
 * A shared handler for article quantity updates that ignores both the article and the update.
 */
package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

object NoOpSemanticsHandler : (Article, QuantityUpdate) -> Unit {
    override fun invoke(article: Article, callback: QuantityUpdate) {}
}
