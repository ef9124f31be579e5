package app.search

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate as ContentCallback
import info.body.Article

internal suspend fun saveItem(
    viewModel: ArticleSearchViewModel,
    item: Article,
    query: String,
    callback: ContentCallback
) {
    viewModel.shoppingListRepo.changeQuantity(item, query, callback)
}
