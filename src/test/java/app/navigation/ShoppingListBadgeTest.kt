/*
 * Launches MainActivity under StandInApplication, inserts two shopping list items through the app
 * graph's repository, and waits for the bottom navigation badge on bottom_nav_item_2 to show 2.
 * The badge updates asynchronously, so the test idles the main looper in a bounded loop before
 * asserting.
 */
package app.navigation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import app.shoppinglist.db.ShoppingListItem
import backend.StandInApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.penny.app.R
import digital.riag.appsolution.MainActivity
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ShoppingListBadgeTest {
    @After
    fun tearDown() = StandInApplication.backend.stop()

    @Test
    fun theListTabsBadgeCountsTheListsItems() {
        val graph = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)!!
        runBlocking {
            // The items are inserted after the activity is set up, so the badge has to update as
            // the list changes rather than only when the activity first shows.
            graph.shoppingListRepository.insertItems(
                ShoppingListItem("1", "Milk", false, null, false, "Dairy", null, 1, LocalDateTime.now()),
                ShoppingListItem("2", "Bread", true, null, false, "Bakery", null, 3, LocalDateTime.now()),
            )
        }
        val badge = nav.getBadge(R.id.bottom_nav_item_2)!!
        // Up to 300 rounds, 10 ms apart. return@repeat only ends the current round, so once the
        // badge shows 2 the remaining rounds just idle and skip the sleep.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (badge.number == 2) return@repeat
            Thread.sleep(10)
        }
        // Two rows were inserted, and the badge expects 2, the number of items.
        assertEquals(2, badge.number)
        assertEquals(true, badge.isVisible)
    }
}
