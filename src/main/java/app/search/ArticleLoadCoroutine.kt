package app.search

import app.result.ApiFailure
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope

class ArticleLoadCoroutine(
    private val viewModel: ArticleSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (val result = vm.configRepo.fetchConfig(null)) {
            is ApiSuccess -> {
                // The shopping list is published before the search state, then results are
                // refreshed.
                val arg = result.value.shoppingList
                vm.shoppingListFlow.value = arg
                vm.mutableSearchState.value = ArticleSearchState(null, arg)
                vm.refresh()
            }
            is ApiFailure -> {
                vm.shoppingListFlow.value = null
                // A non-null state with no list still lets the screen render.
                vm.mutableSearchState.value = ArticleSearchState(null, null)
            }
        }
    }

}
