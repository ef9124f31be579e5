package shoppinglist

import androidx.room.RoomDatabase
import app.categories.db.CategoryJsonAdapters

/**
 * Lazy initializer of the categories DAO's type converters (kind 1): the instance the database
 * was built with.
 */
class AdaptersInitializer(private val db: RoomDatabase, private val kind: Int) : () -> CategoryJsonAdapters {
    override fun invoke(): CategoryJsonAdapters = db.getTypeConverter(CategoryJsonAdapters::class.java)!!
}
