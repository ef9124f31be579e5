package app.search

/**
 * Kind 0 sets isLoading from a Boolean. Any other kind sets page from a Number via toInt, so 2.7
 * becomes 2.
 */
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
                val newState = currentState.copy(isLoading = state as Boolean)
                viewModel.mutablePageState.value = newState
            }
            else -> {
                // page update
                val currentState = viewModel.pageState.value
                val newState = currentState.copy(page = (state as Number).toInt())
                viewModel.mutablePageState.value = newState
            }
        }
    }
}
