/*
 * Adapts an item and a type into a quantity callback; each received quantity is forwarded with the
 * item to updateItemQuantity, whatever the type.
 */
package app.repository

import app.shoppinglist.db.ShoppingListItem

class ItemQuantityChange(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListItem,
    private val type: Int
) : (Int) -> Unit {

    override fun invoke(quantity: Int) {
        when (type) {
            0 -> viewModel.updateItemQuantity(item, quantity)
            else -> viewModel.updateItemQuantity(item, quantity)
        }
    }
}
