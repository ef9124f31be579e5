package app.article2

import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate

// Body of the coroutine that MainViewModel launches to change a shopping list quantity.
internal suspend fun MainViewModel.loadContentCoroutine(
    article: Article,
    type: String,
    callback: QuantityUpdate,
) {
    // The result reaches the caller through callback, not through a return value.
    shoppingListRepo.changeQuantity(article, type, callback)
}
