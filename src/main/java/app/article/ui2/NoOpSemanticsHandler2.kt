package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate as ContentCallback
import info.body.Article

/**
 * No-op article handler; ignores both the article and the ContentCallback passed.
 */
object NoOpSemanticsHandler2 : (Article, ContentCallback) -> Unit {
    override fun invoke(article: Article, callback: ContentCallback) {}
}
