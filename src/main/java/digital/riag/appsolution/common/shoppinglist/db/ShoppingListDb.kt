/*
 * Room database base class that exposes the shopping-list DAO as a Session and keeps one shared
 * converters object and one migration object in its companion.
 */
package digital.riag.appsolution.common.shoppinglist.db

import androidx.room.RoomDatabase
import database.ShoppingListDbMigration
import app.shoppinglist.db.Session
import app.shoppinglist.db.ShoppingListMigration1To2

abstract class ShoppingListDb : RoomDatabase() {
    abstract fun shoppingListDao(): Session

    companion object {
        val converters = ShoppingListMigration1To2()
        val migration = ShoppingListDbMigration(4)
    }
}
