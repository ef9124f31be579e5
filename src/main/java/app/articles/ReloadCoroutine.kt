/*
 * Refetches the article page to update the filter status rather than the list. It sets the error
 * flow to loading, then fetches with the view model's source label and search term. A success
 * writes the total and facets into both the error flow and the filter options flow. A failure
 * writes the exception into the error flow only.
 */
package app.articles

import result.ApiFailure
import result.ApiSuccess
import model.ArticlePageModel
import kotlinx.coroutines.CoroutineScope
import app.error.AppException
import app.shoppinglist.ui.FilterListState
import digital.riag.appsolution.models.request.ArticleRequestDTO

internal class ReloadCoroutine(
    private val viewModel: ArticleListViewModel,
    private val request: ArticleRequestDTO
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, so the whole run happens in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.errorFlow.value = LoadingState.INSTANCE
        when (val result = viewModel.fetchArticles(viewModel.sourceLabel, viewModel.searchTerm)) {
            is ApiSuccess<*> -> {
                val success = result.value as ArticlePageModel
                val filters = success.facets
                // The total and the facets come from the same response, so the status count and
                // the filter options shown beside it always match.
                viewModel.errorFlow.value = SuccessState(success.total, filters, true)
                viewModel.filterOptionsFlow.value = FilterListState(filters, true)
            }
            is ApiFailure<*> -> {
                val exception = result.error as AppException
                viewModel.errorFlow.value = ErrorState(exception)
            }
        }
    }
}
