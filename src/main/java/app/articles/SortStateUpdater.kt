/*
 * Writes a copy of the current paging state into contentState, with the fields chosen by mode.
 * Mode 0 copies with true and 0, then returns findItemFlow for the given page. Any other mode
 * copies with false and the given number and returns Unit. Both modes cast the value to Number
 * first, so any other type throws.
 */
package app.articles

import paging.ArticlePagingState

internal class SortStateUpdater(
    private val mode: Int,
    private val viewModel: ArticleListViewModel
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val page = (value as Number).toInt()
                viewModel.contentState.value = ArticlePagingState.copy(viewModel.contentStateAlias.value as ArticlePagingState, true, null, null, false, 0, 30)
                // The copy is stored before findItemFlow is called, and that call's result is what
                // mode 0 returns.
                viewModel.findItemFlow(page)
            }
            else -> {
                // Any other mode stores the value as the current page.
                val items = (value as Number).toInt()
                viewModel.contentState.value = ArticlePagingState.copy(viewModel.contentStateAlias.value as ArticlePagingState, false, null, null, false, items, 15)
                Unit
            }
        }
    }
}
