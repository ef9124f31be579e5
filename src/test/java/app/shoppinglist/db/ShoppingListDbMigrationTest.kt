/*
 * Builds a version 1 shopping list database file by hand with raw SQLite. It then opens the file
 * through Room with both migrations registered and checks that the one stored row keeps its text
 * and category. The columns added later must read back as quantity 1 and sku null.
 */
package app.shoppinglist.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shoppinglist.ShoppingListConverters

@RunWith(RobolectricTestRunner::class)
class ShoppingListDbMigrationTest {
    @Test
    fun listOfVersionOneKeepsItsItemsThroughTheMigrations() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // getDatabasePath only returns a path; mkdirs creates the directory so
        // openOrCreateDatabase can create the file.
        val file = context.getDatabasePath("shoppinglist-migration.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `shoppinglistitems` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `isUserInput` INTEGER NOT NULL, `icon` TEXT, `isChecked` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO shoppinglistitems VALUES ('id-1', 'Milk', 1, NULL, 0, 'Dairy')")
            // Setting the user version to 1 makes Room treat the file as an old schema and run the
            // migrations rather than create the tables.
            it.version = 1
        }

        val db = Room.databaseBuilder(context, ShoppingListDb::class.java, file.path)
            .addTypeConverter(ShoppingListConverters())
            .addMigrations(ShoppingListDb.converters, ShoppingListDb.migration)
            .build()
        // first() takes the first emission of the items flow, and single() fails unless exactly
        // one row came through.
        val item = db.shoppingListDao().observeItems().first().single()

        assertEquals(listOf("Milk", "Dairy", "1", "null"), listOf(item.text, item.categoryName, "${item.quantity}", "${item.sku}"))
        db.close()
    }
}
