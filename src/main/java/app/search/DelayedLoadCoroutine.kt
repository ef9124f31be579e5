/*
 * Runs one search term. It shows the loading state, waits, fetches the first result, and then sets
 * the no-articles state, starts paging, or sets the error state. DelayedLoadCoroutine wraps this
 * so the view model can launch it as a block.
 */
package app.search

import model.ArticleSearchResult
import result.ApiFailure
import result.ApiSuccess
import app.error.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.delayedLoad(
    viewModel: ArticleSearchViewModel,
    query: String
) {
    viewModel.mutableSearchState.value = LoadingState.INSTANCE
    // Because delay can be cancelled, cancelling this coroutine within 400 ms skips the fetch
    // altogether.
    delay(400L)
    val result = viewModel.articlePageRepo.fetchSearchResult(query)
    if (result is ApiSuccess) {
        val data = result.value as ArticleSearchResult
        if (data.totalCount == 0) {
            viewModel.mutableSearchState.value = NoArticlesState.INSTANCE
        } else {
            // Paging runs as a child of the caller's scope, so it stops when that scope is
            // cancelled.
            launch {
                loadPage(viewModel, query, data)
            }
        }
    } else {
        // A non-success result must be an ApiFailure holding an AppException; anything else fails
        // the cast.
        val errorData = (result as ApiFailure<*>).error as AppException
        viewModel.mutableSearchState.value = ErrorState(errorData)
    }
}

/**
 * The delayed search as a coroutine block, launched by the view model for each new term.
 */
internal class DelayedLoadCoroutine(
    private val viewModel: ArticleSearchViewModel,
    private val term: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.delayedLoad(viewModel, term)
}
