package app.search

import info.body.ArticleSearch
import model.ArticleSearchResult
import kotlinx.coroutines.flow.combine
import paging.ArticlePagingState

internal suspend fun loadPage(
    viewModel: ArticleSearchViewModel,
    query: String,
    request: ArticleSearchResult
) {
    // Clearing page state and the page counter first stops a new query from merging onto the
    // previous results.
    viewModel.mutablePageState.value = ArticlePagingState(null, 31)
    val searchController = viewModel.searchController
    searchController.currentPage = searchController.initialPage
    // combine re-emits whenever results or cart state change. Without the cart, the results are
    // shown and each page is appended by ResultCollector.
    if (viewModel.cartEnabled) {
        // Each search result is merged with the current cart state
        combine(
            viewModel.searchArticles(query),
            viewModel.cartManager.state
        ) { results, cartState ->
            mergeWithCart(viewModel, request, results, cartState)
        }.collect(ResultCollector(viewModel, 0))
    } else {
        val flow = viewModel.searchArticles(query)
        viewModel.mutableSearchState.value = SuccessState(request, viewModel.mutableArticleSearchState.value as ArticleSearch?)
        flow.collect(ResultCollector(viewModel, 1))
    }
}
