/*
 * Room database base type whose one accessor returns a CategoryDao.
 */
package digital.riag.appsolution.shoppinglist.db

import androidx.room.RoomDatabase
import app.shared.core.shopping.data.CategoryDao

abstract class CategoriesDb : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
}
