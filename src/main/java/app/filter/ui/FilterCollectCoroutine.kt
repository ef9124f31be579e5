package app.filter.ui

import kotlinx.coroutines.flow.filterNotNull

internal class FilterCollectCoroutine(
    private val viewModel: ProductListViewModel
) {

    suspend operator fun invoke() {
        // Null users are skipped, and every non-null emission reloads the articles.
        viewModel.appAccountManager.user
            .filterNotNull()
            .collect {
                viewModel.refreshArticles()
            }
    }
}
