/*
 * Declares the Room database for shopping-list categories and exposes its DAO.
 */
package digital.riag.appsolution.shoppinglist.db.categories

import androidx.room.RoomDatabase
import app.categories.db.CategoriesDao

abstract class CategoriesDb : RoomDatabase(){
    abstract fun getCategoriesDao(): CategoriesDao
}
