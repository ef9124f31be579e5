/*
 * Suspends while collecting the view model's cart events into a ViewModelCollector of kind 2.
 */
package app.article2

import kotlinx.coroutines.CoroutineScope

class ObserveCartCoroutine(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartEvents.collect(ViewModelCollector(viewModel, 2))
    }
}
