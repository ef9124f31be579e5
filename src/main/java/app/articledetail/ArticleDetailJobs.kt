package app.articledetail

import androidx.lifecycle.viewModelScope
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.ArticleDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.ApiFailure
import result.ApiSuccess

// Written for this build: the article detail view model's jobs, launched in its scope, which the
// tree's view model starts by name (the fetch from its constructor, the shopping list query from
// showArticle), with the screen's two calls: load the article it was opened with, and step its
// quantity.

/** Collects the cart, shopping list quantity and favourites into the shown state for this view model's life. */
fun startFetch(viewModel: ArticleDetailViewModel): Job = viewModel.viewModelScope.launch { viewModel.fetchSuspend() }

/** Follows the article's quantity on the shopping list. */
fun startShoppingListQuery(viewModel: ArticleDetailViewModel, article: ArticleDetails): Job =
    viewModel.viewModelScope.launch { viewModel.queryShoppingList(article) }

/**
 * Loads the detail of the article the screen was opened with and shows it; a failed call shows
 * the error. Called once per view model: a state other than Loading is kept.
 */
fun ArticleDetailViewModel.load(article: ArticleDetails) {
    if (state.value != LoadingState.INSTANCE) return
    viewModelScope.launch {
        when (val result = repository.articleDetail(article.sku)) {
            is ApiSuccess -> loadArticleDetail(result.value)
            is ApiFailure -> state.value = ErrorState(result.error)
        }
    }
}

/** One step of the shown article's quantity on the shopping list, under the given category. */
fun ArticleDetailViewModel.changeQuantity(update: QuantityUpdate, categoryName: String) {
    val shown = (state.value as? SuccessState)?.article ?: return
    viewModelScope.launch { loadProductDetails(shown.toDetails(), categoryName, update) {} }
}
