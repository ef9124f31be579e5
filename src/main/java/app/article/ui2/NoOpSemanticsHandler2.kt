package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

/**
 * No-op article handler; ignores both the article and the QuantityUpdate passed.
 */
object NoOpSemanticsHandler2 : (Article, QuantityUpdate) -> Unit {
    override fun invoke(article: Article, callback: QuantityUpdate) {}
}
