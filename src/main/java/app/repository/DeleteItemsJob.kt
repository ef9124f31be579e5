/*
 * Deletes the given list of shopping items through the view model's repository in a single vararg
 * call.
 */
package app.repository

import app.shoppinglist.db.ShoppingListItem

class DeleteItemsJob(
    private val viewModel: ShoppingListViewModel,
    private val items: List<ShoppingListItem>
) {
    suspend fun run() {
        val repo = viewModel.repo
        repo.deleteItems(*items.toTypedArray())
    }
}
