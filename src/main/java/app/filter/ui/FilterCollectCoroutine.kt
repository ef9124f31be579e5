package app.filter.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

internal class FilterCollectCoroutine(
    private val viewModel: ProductListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Logged-out states are skipped, and every logged-in emission reloads the articles.
        viewModel.appAccountManager.loggedIn
            .filter { it }
            .collect {
                viewModel.reloadArticles(false)
            }
    }
}
