package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun collectPage(
    viewModel: ArticleSearchViewModel,
    query: String
) {
    // Kind 1 appends each Right page to page state, or records a Left error.
    viewModel.searchArticles(query).collect(ResultCollector(viewModel, 1))
}

/**
 * Asks for the term's next page in the view model's scope (the list's "load more"). It runs under
 * the term's search job, so each page of the term keeps collecting and a new term stops them all.
 */
internal fun ArticleSearchViewModel.loadNextPage(query: String) {
    viewModelScope.launch(job ?: EmptyCoroutineContext) { collectPage(this@loadNextPage, query) }
}
