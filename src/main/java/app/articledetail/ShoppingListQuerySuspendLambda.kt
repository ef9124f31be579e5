package app.articledetail

import info.body.ArticleDetails
import app.shoppinglist.db.ShoppingListItemDao
import app.shoppinglist.db.QueryItemsCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

/** Observes shopping list quantity (single item). */
suspend fun ArticleDetailViewModel.queryShoppingList(it: ArticleDetails) {
        val dao = shoppingListRepo.dao as ShoppingListItemDao
                val key: String = it.sku
        val sql = "SELECT quantity FROM shoppinglistitems WHERE sku = ? AND isChecked = ?"
                // The query has two placeholders, and bind indices start at 1.
                val st = RoomSQLiteQuery.acquire(sql, 2 /* param count */)
        st.bindString(1, key)
        // Binding 0 matches unchecked items only, so checked entries never contribute a quantity.
        st.bindLong(2, 0)

        val database = dao.database
        val cols = arrayOf("shoppinglistitems")
        val qfn = QueryItemsCallable(dao, st, 1)
        val observable =
                CoroutinesRoom.createFlow(database, false, cols, qfn)

        // No row (the article is not on the list) counts as 0.
        observable.collect { state2.value = it ?: 0 }
}
