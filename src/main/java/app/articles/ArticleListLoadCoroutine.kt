package app.articles

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ArticleListLoadCoroutine(
    private val viewModel: ArticleListViewModel
) {
    /**
     * Fetches with the view model's current source label and search term.
     */
    suspend fun run() = viewModel.fetchArticles(viewModel.sourceLabel, viewModel.searchTerm)
}

/** Loads the paginator's next page into the list (the static collectArticles, as a suspend call). */
suspend fun ArticleListViewModel.loadArticles() {
    suspendCoroutineUninterceptedOrReturn<Any?> { ArticleListViewModel.collectArticles(this, it) }
}
