package app.articles

import app.base.ApiFailure
import app.base.ApiSuccess
import app.catalog.ArticleDisplayOptions
import app.error.AppException
import app.shoppinglist.ui.FilterListState
import digital.riag.appsolution.models.request.ArticleRequestDTO

internal class ReloadCoroutine(
    private val viewModel: ArticleListViewModel,
    private val request: ArticleRequestDTO
) {
    suspend fun run() {
        // LoadingState is set before the fetch suspends, so observers see progress at once.
        viewModel.resultState.value = LoadingState
        when (val result = viewModel.fetchArticles(viewModel.sourceLabel, viewModel.searchTerm)) {
            is ApiSuccess -> {
                val success = result.data as ArticleDisplayOptions
                val filters = success.filters
                // On success, result state and filter list state both receive the new filters with
                // the flag set to true.
                viewModel.resultState.value = SuccessState(success.total, filters, true)
                viewModel.filterListState.value = FilterListState(filters, true)
            }
            is ApiFailure -> {
                // A non-AppException error throws ClassCastException here.
                val exception = result.error as AppException
                viewModel.resultState.value = ErrorState(exception)
            }
        }
    }
}
