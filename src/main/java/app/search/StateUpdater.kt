/*
 * A one-argument callback that writes a single value into the view model's paging state. Kind 0
 * takes a Boolean and stores it as the loading flag. Any other kind takes a Number, converts it
 * with toInt, and stores it as the page.
 */
package app.search

import paging.ArticlePagingState

internal class StateUpdater : Function1<Any?, Unit> {
    private val viewModel: ArticleSearchViewModel

    constructor(viewModel: ArticleSearchViewModel, i: Int) {
        this.viewModel = viewModel
        kind = i
    }

    private val kind: Int

    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // isLoading update
                val currentState = viewModel.pageState.value
                // Each call copies the current state, so pageState must already hold an
                // ArticlePagingState. A wrong argument type fails the cast.
                val newState = ArticlePagingState.copy(currentState as ArticlePagingState, state as Boolean, null, null, false, 0, 30)
                viewModel.mutablePageState.value = newState
            }
            else -> {
                // page update
                val currentState = viewModel.pageState.value
                val newState = ArticlePagingState.copy(currentState as ArticlePagingState, false, null, null, false, (state as Number).toInt(), 15)
                viewModel.mutablePageState.value = newState
            }
        }
    }
}
