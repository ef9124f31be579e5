package app.article.ui2

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate as ContentCallback
import info.body.Article

object NoOpSemanticsHandler3 : (Article, ContentCallback) -> Unit {
    override fun invoke(article: Article, callback: ContentCallback) {}
}
