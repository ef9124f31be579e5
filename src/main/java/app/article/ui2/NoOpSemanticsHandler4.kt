/*
 * Single handler object for an article and a QuantityUpdate, with an empty body.
 */
package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

object NoOpSemanticsHandler4 : (Article, QuantityUpdate) -> Unit {
    override fun invoke(article: Article, callback: QuantityUpdate) {}
}
