/*
 * Applies a chosen quantity to the shopping list entry that matches the item's text and category,
 * and mode is stored as that quantity. When no entry matches, one is inserted with a new random id
 * unless mode is 0. When an entry matches, mode 0 deletes it; any other mode unchecks it and sets
 * the new quantity.
 */
package shoppinglist.fragment

import search.SearchItem
import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItem
import app.shoppinglist.db.copy
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

suspend fun CoroutineScope.upsertItem(
    repo: ShoppingListRepository,
    item: SearchItem,
    mode: Int,
) {
    val existingItem = repo.findMatching(item.text, item.category)

    if (existingItem == null) {
        if (mode != 0) {
            val id = UUID.randomUUID().toString()
            // An item with a blank category gets true in the third field.
            val listItem = ShoppingListItem(
                id,
                item.text,
                item.category.isBlank(),
                item.icon,
                item.category,
                null,
                mode,
            )
            repo.insertItem(listItem)
        }
    } else {
        // A quantity of zero removes the existing entry.
        if (mode == 0) {
            repo.deleteItem(existingItem)
        } else {
            val updatedItem = existingItem.copy(
                isChecked = false,
                quantity = mode,
            )
            repo.updateItem(updatedItem)
        }
    }
}
