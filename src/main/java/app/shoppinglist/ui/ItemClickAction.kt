/*
 * Click callback for one article row: invoking it passes the group's name paired with the
 * article's name to onTermClick.
 */
package app.shoppinglist.ui

import app.ui.ArticleGroup
import app.ui.ArticleEntry
import app.shoppinglist.ui.FilterListConfig

internal class ItemClickAction(
    val kind: Int,
    val viewModel: FilterListConfig,
    val category: ArticleGroup,
    val item: ArticleEntry
): () -> Unit {
    override fun invoke() {
        viewModel.onTermClick(category.name to item.name)
    }
}
