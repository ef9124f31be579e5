/*
 * Renders the lazy-list row at a given index, taking the title, selection and count from the
 * article and attaching a click action for that article and its group.
 */
package app.shoppinglist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.ArticleGroup
import app.ui.ArticleEntry
import app.ui.ArticleListState
import app.shoppinglist.ui.FilterListConfig

internal class ItemsBuilder(
    val kind: Int,
    val items: List<ArticleEntry>,
    val viewModel: FilterListConfig,
    val category: ArticleGroup
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the lazy list's item count must match items.size.
        val item = items[index]
        ArticleListState.renderRow(item.title, item.selected, item.count, ItemClickAction(kind, viewModel, category, item))
    }
}
