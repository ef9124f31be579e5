/*
 * When invoked, deletes all shopping list items by casting the repository's dao to
 * ShoppingListItemDao and calling removeAll.
 */
package app.repository

import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItemDao

class ClearCacheContinuation(private val repository: ShoppingListRepository) {
    suspend operator fun invoke() {
        (repository.dao as ShoppingListItemDao).removeAll()
    }
}
