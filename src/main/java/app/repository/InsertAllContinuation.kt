package app.repository

import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItem
import app.shoppinglist.db.Session

class InsertAllContinuation(private val repository: ShoppingListRepository, private val entities: List<ShoppingListItem>) {
    /**
     * An empty list passes no items; a dao of another type throws ClassCastException.
     */
    suspend operator fun invoke() {
        (repository.dao as Session).deleteItems(*entities.toTypedArray())
    }
}
