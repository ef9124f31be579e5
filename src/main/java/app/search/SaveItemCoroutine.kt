package app.search

import app.cart2.ContentCallback
import info.body.Article

internal suspend fun saveItem(
    viewModel: ArticleSearchViewModel,
    item: Article,
    query: String?,
    callback: ContentCallback
) {
    // A null query is passed on unchanged.
    viewModel.shoppingListRepo.changeQuantity(item, query, callback)
}
