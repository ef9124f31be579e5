package app.search

import app.searchresult.SelectionRequest
import arrow.core.Either
import digital.riag.appsolution.common.exceptions.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.delayedLoad(
    viewModel: ArticleSearchViewModel,
    query: String
) {
    viewModel.mutableSearchState.value = LoadingState
    // delay is cancellable, so cancelling the scope during the wait skips the fetch.
    delay(400L)
    val result = viewModel.articlePageRepo.fetchSearchResult(query)
    if (result is Either.Right) {
        val data = result.value as SelectionRequest
        // A total of 0 shows NoArticlesState and never starts paging.
        if (data.totalCount == 0) {
            viewModel.mutableSearchState.value = NoArticlesState
        } else {
            // Launched in the receiver scope so this function returns while pages keep collecting.
            launch {
                loadPage(viewModel, query, data)
            }
        }
    } else {
        val errorData = (result as Either.Left<*>).value as NetworkException
        viewModel.mutableSearchState.value = ErrorState(errorData)
    }
}
