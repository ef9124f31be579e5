/*
 * Holds a fixed list of shopping list items and, when invoked, writes them in one insertItems call
 * on the repository's dao, spreading the list into varargs.
 */
package app.repository

import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItem

class InsertAllContinuation(private val repository: ShoppingListRepository, private val entities: List<ShoppingListItem>) {
    /**
     * An empty list passes no items.
     */
    suspend operator fun invoke() {
        repository.dao.insertItems(*entities.toTypedArray())
    }
}
