package app.articles

internal class ArticleListLoadCoroutine(
    private val viewModel: ArticleListViewModel
) {
    /**
     * Fetches with the view model's current source label and search term.
     */
    suspend fun run() = viewModel.fetchArticles(viewModel.sourceLabel, viewModel.searchTerm)
}
