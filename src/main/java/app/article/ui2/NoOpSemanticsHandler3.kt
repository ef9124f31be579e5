/*
 * One shared two-argument handler that discards the article and its QuantityUpdate.
 */
package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

object NoOpSemanticsHandler3 : (Article, QuantityUpdate) -> Unit {
    override fun invoke(article: Article, callback: QuantityUpdate) {}
}
