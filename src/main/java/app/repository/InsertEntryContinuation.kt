/*
 * When invoked, inserts its one shopping list item, fixed at construction, through the
 * repository's insertItem rather than the dao.
 */
package app.repository

import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItem

class InsertEntryContinuation(private val repository: ShoppingListRepository, private val entity: ShoppingListItem) {
    suspend operator fun invoke() {
        repository.insertItem(entity)
    }
}
