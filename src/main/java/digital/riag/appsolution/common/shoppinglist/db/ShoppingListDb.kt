package digital.riag.appsolution.common.shoppinglist.db

import androidx.room.RoomDatabase as e0_2
import database.ShoppingListDbMigration
import app.shoppinglist.db.Session
import app.shoppinglist.db.ShoppingListMigration1To2

abstract class ShoppingListDb : e0_2() {
    /**
     * The generated subclass returns one lazily created Session_Impl per database.
     */
    abstract fun shoppingListDao(): Session

    companion object {
        val converters = ShoppingListMigration1To2()
        val migration = ShoppingListDbMigration(4)
    }
}
