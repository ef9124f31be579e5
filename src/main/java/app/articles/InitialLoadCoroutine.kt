/*
 * Runs the first load of the article list. It marks the screen as loading, starts the fetch, waits
 * for the view model's collect job, then handles the result. A success fills in the sort order and
 * the head info, and then either shows an empty result directly or resets paging and loads the
 * first page. A failure is written to both the screen state and the error flow.
 */
package app.articles

import result.ApiFailure
import result.ApiSuccess
import model.ArticlePageModel
import app.article.ArticleDisplayOptions
import app.error.AppException
import paging.ArticlePagingState
import app.cart2.NotSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal class InitialLoadCoroutine(
    private val viewModel: ArticleListViewModel,
    private val isRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        viewModel.successState.value = LoadingUiState.INSTANCE
        // The fetch is started before the join, so the request runs while the collect job
        // finishes.
        val fetchDeferred = scope.async {
            ArticleListLoadCoroutine(viewModel).run()
        }

        // Waits until collectJob has completed before the paging state is touched. If the job has
        // already finished, this returns at once.
        viewModel.collectJob.join()

        val result = fetchDeferred.await()
        when (result) {
            is ApiSuccess<*> -> {
                val response = result.value as ArticlePageModel

                // Fall back to the first offered sort order when none is selected yet
                if (viewModel.activeFilterFlow.value == null) {
                    // first() throws NoSuchElementException when the response offers no sortings.
                    viewModel.activeFilterFlow.value = response.sortings.first().name
                }

                viewModel.headInfo = CurrentHeadInfo(
                    response.total,
                    ArticleDisplayOptions(response.layout, response.showFilters, response.initialSubcategoryTagCount, sortings = response.sortings),
                    response.title,
                    response.facets,
                    response.subcategories
                )

                // With zero articles there is nothing to page. showResults gets the head's display
                // options and the mapped facets at once, and paging is never started.
                if (response.total == 0) {
                    viewModel.showResults(viewModel.headInfo.displayOptions, viewModel.mapActiveFilters(response.facets))
                } else {
                    // The paging state is replaced before the page is reset, so rows from an
                    // earlier load are cleared before the first page loads.
                    viewModel.contentState.value = ArticlePagingState(emptyList<Any>(), 31)
                    val paginator = viewModel.paginator
                    // Resetting to initialPage makes loadArticles fetch from the first page
                    // instead of continuing after the last one.
                    paginator.page = paginator.initialPage
                    viewModel.loadArticles()
                }
            }
            is ApiFailure<*> -> {
                val exception = result.error as AppException
                // The same exception also goes to errorFlow, the flow ReloadCoroutine reports its
                // status into.
                viewModel.successState.value = ErrorUiState(exception)
                viewModel.errorFlow.value = ErrorState(exception)
            }
        }
    }
}
