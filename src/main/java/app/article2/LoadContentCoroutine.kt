package app.article2

import info.body.Article
import app.cart2.ContentCallback

// Body of the coroutine that ArticleViewModel2 launches to change a shopping list quantity.
internal suspend fun ArticleViewModel2.loadContentCoroutine(
    article: Article,
    type: String?,
    callback: ContentCallback,
) {
    // The result reaches the caller through callback, not through a return value.
    shoppingListRepo.changeQuantity(article, type, callback)
}
