package app.articles

internal class SortStateUpdater(
    private val mode: Int,
    private val viewModel: ArticleListViewModel
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Mode 0 reads the value as a page number, marks paging as loading and returns that page's
        // item flow.
        return when (mode) {
            0 -> {
                val page = (value as Number).toInt()
                viewModel.mutablePagingState.value = viewModel.pagingState.value.copy(isLoading = true)
                viewModel.findItemFlow(page)
            }
            else -> {
                // Any other mode stores the value as the item count.
                val items = (value as Number).toInt()
                viewModel.mutablePagingState.value = viewModel.pagingState.value.copy(items = items)
                Unit
            }
        }
    }
}
