package app.shoppinglist.db

import androidx.room.RoomDatabase
import shoppinglist.ShoppingListConverters

/**
 * Lazy initializer of the DAO's type converters (kind 0): the instance the database was built with.
 */
class ArrangementInitializer(private val db: RoomDatabase, private val kind: Int) : () -> ShoppingListConverters {
    override fun invoke(): ShoppingListConverters = db.getTypeConverter(ShoppingListConverters::class.java)!!
}
