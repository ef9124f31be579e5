package app.search

import app.pipeline.FlowDispatcher
import app.searchresult.SelectionRequest
import kotlinx.coroutines.flow.combine
import paging.ArticlePagingState

internal suspend fun loadPage(
    viewModel: ArticleSearchViewModel,
    query: String,
    request: SelectionRequest
) {
    // Clearing page state and the page counter first stops a new query from merging onto the
    // previous results.
    viewModel.mutablePageState.value = ArticlePagingState()
    val searchController = viewModel.searchController
    searchController.currentPage = searchController.initialPage
    // combine re-emits whenever results or cart state change. Without the cart, FlowDispatcher
    // handles the results.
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
        flow.collect(FlowDispatcher(5, request, viewModel))
    }
}
