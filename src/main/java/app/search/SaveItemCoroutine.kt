package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

internal suspend fun saveItem(
    viewModel: ArticleSearchViewModel,
    item: Article,
    query: String,
    callback: QuantityUpdate
) {
    viewModel.shoppingListRepo.changeQuantity(item, query, callback)
}

/**
 * Changes the article's shopping-list quantity by the step, under the given category name, in
 * the view model's scope.
 */
internal fun ArticleSearchViewModel.updateShoppingListQuantity(item: Article, categoryName: String, update: QuantityUpdate) {
    viewModelScope.launch { saveItem(this@updateShoppingListQuantity, item, categoryName, update) }
}
