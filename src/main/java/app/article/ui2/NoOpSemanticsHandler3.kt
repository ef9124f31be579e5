package app.article.ui2

import app.cart2.ContentCallback
import info.body.Article

object NoOpSemanticsHandler3 : (Article, ContentCallback) -> Unit {
    override fun invoke(article: Article, callback: ContentCallback) {}
}
