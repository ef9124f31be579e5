package app.shoppinglist.db

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the shopping list table shoppinglistitems. ShoppingListItemDao is the implementation
 * the database hands out.
 */
interface Session {
    suspend fun insertItems(vararg items: ShoppingListItem)

    suspend fun updateItems(vararg items: ShoppingListItem)

    suspend fun deleteItems(vararg items: ShoppingListItem)

    /** All items, emitted again on every change of the table. */
    fun observeItems(): Flow<List<ShoppingListItem>>

    /** The unchecked item with this text in this category, or null. */
    suspend fun findMatching(text: String, categoryName: String): ShoppingListItem?

    /** Deletes the unchecked items of this article. */
    suspend fun deleteArticleBySku(sku: String)

    suspend fun removeAll()
}
