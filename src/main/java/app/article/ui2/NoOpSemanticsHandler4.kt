package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate as ContentCallback
import info.body.Article

/**
 * No-op article handler; both the article and the callback are ignored.
 */
object NoOpSemanticsHandler4 : (Article, ContentCallback) -> Unit {
    override fun invoke(article: Article, callback: ContentCallback) {}
}
