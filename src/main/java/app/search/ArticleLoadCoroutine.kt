/*
 * Loads the configuration once through the view model's repository and publishes its article
 * search part to the view model's two state holders, or sets both to empty values when the fetch
 * fails.
 */
package app.search

import result.ApiFailure
import result.ApiSuccess
import kotlinx.coroutines.CoroutineScope

class ArticleLoadCoroutine(
    private val viewModel: ArticleSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (val result = vm.configRepo.fetchConfig(null)) {
            is ApiSuccess -> {
                val arg = result.value.articleSearch
                vm.mutableArticleSearchState.value = arg
                vm.mutableSearchState.value = SuccessState(null, arg)
                // Runs only on success, after both states hold the new settings.
                vm.clearSearch()
            }
            is ApiFailure -> {
                vm.mutableArticleSearchState.value = null
                // A failure still publishes a success state, only with null content, rather than
                // an error state.
                vm.mutableSearchState.value = SuccessState(null, null)
            }
        }
    }

}
