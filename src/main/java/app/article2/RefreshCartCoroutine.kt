package app.article2

import app.content2.ContentPage
import collectors.PageFlowCollector
import kotlinx.coroutines.CoroutineScope

class RefreshCartCoroutine(
    private val page: ContentPage,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects currentCart until cancelled, passing each cart to PageFlowCollector together
        // with the page and view model.
        viewModel.shoppingListRepository.currentCart.collect(PageFlowCollector(7, page, viewModel))
    }
}
