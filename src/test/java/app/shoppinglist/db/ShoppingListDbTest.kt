/*
 * Round-trips one shopping list item through an in-memory Room database. The item is inserted,
 * then read back both from the items flow and by findMatching on its text and category. The
 * comparisons use equals, so every field must survive, the timestamp stored through the converters
 * included.
 */
package app.shoppinglist.db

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
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ShoppingListDbTest {
    @Test
    fun insertedItemIsReadBack() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShoppingListDb::class.java)
            .addTypeConverter(ShoppingListConverters())
            .build()
        val dao = db.shoppingListDao()
        val item = ShoppingListItem("id-1", "Milk", true, null, false, "Dairy", null, 2,
            LocalDateTime.of(2024, 5, 1, 10, 30))

        dao.insertItems(item)

        assertEquals(listOf(item), dao.observeItems().first())
        // Querying with the inserted item's own text and category must return that same row.
        assertEquals(item, dao.findMatching("Milk", "Dairy"))
        db.close()
    }
}
