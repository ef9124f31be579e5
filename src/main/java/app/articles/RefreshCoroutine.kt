/*
 * Suspends while the view model's loadArticles runs, for callers that launch it as an object, such
 * as ArticleListAction mode 5.
 */
package app.articles

internal class RefreshCoroutine(
    private val viewModel: ArticleListViewModel
) {
    suspend fun run() {
        viewModel.loadArticles()
    }
}
