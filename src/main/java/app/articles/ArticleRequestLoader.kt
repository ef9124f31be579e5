package app.articles

import digital.riag.appsolution.models.request.ArticleRequestDTO
import kotlinx.coroutines.CoroutineScope

/** Loads the list again for the request its view model now holds (resetFilters sets it first). */
class ArticleRequestLoader(private val viewModel: ArticleListViewModel, private val request: ArticleRequestDTO) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadArticles(false)
    }
}
