/*
 * Marks every item in the view model's current list snapshot as checked and saves them through one
 * repository update.
 */
package app.repository

import app.shoppinglist.db.copy

class CheckAllItemsJob(private val viewModel: ShoppingListViewModel) {

    suspend fun run() {
        val items = viewModel.itemsState.value
        val newItems = items.map { item -> item.copy(isChecked = true) }
        viewModel.repo.updateItems(*newItems.toTypedArray())
    }
}
