package app.tabs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import result.ApiFailure
import result.ApiSuccess

/**
 * Loads the tab page of [title] into the view model's state. A load the user started by pulling
 * to refresh shows the refresh indicator and counts as a refresh; any other load shows the
 * loading state first. The tab shown stays the one the last loaded page showed.
 */
class LoadTabPageTask(
    private val userRefresh: Boolean,
    private val viewModel: TabPageViewModel,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previous = viewModel.mutableState.value as? SuccessState
        viewModel.pendingLoads++
        if (userRefresh) {
            viewModel.refreshCount++
            viewModel.mutableLoading.value = true
        } else {
            viewModel.mutableState.value = LoadingState.INSTANCE
        }
        try {
            viewModel.mutableState.value = when (val result = viewModel.api.getTabPage(title)) {
                is ApiSuccess -> SuccessState(
                    viewModel.tabPageMapper.toDomain(result.value),
                    previous?.currentTabPosition ?: 0,
                    viewModel.refreshCount,
                )
                is ApiFailure -> ErrorState(result.error)
            }
        } finally {
            viewModel.pendingLoads--
            if (viewModel.pendingLoads == 0) viewModel.mutableLoading.value = false
        }
    }
}
