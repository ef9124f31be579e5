/*
 * Opens CategoriesActivity against the backend from StandInApplication and waits for the
 * categories fragment to list its rows, then checks them. It then taps one item and waits until
 * the shopping-list DAO holds that item with its category. Both waits run up to 300 rounds of
 * idling with 10 ms sleeps.
 */
package digital.riag.appsolution.shoppinglist.presentation.categories

import android.os.Looper
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.StandInApplication
import kotlinx.coroutines.flow.first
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
class CategoriesActivityTest {
    @After
    fun tearDown() = StandInApplication.backend.stop()

    @Test
    fun theConfigsCategoriesShowAndATappedItemIsAddedToTheList() {
        val graph = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        fun rows(): List<TextView> {
            val scroll = activity.supportFragmentManager.findFragmentByTag("CategoriesFragment")!!.requireView() as ScrollView
            val list = scroll.getChildAt(0) as ViewGroup
            return (0 until list.childCount).map { list.getChildAt(it) as TextView }
        }
        // return@repeat ends only the current round, so once rows appear the remaining rounds
        // still idle, without sleeping.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rows().isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        // Each category's name is followed by its items, in order.
        assertEquals(listOf("Milchprodukte", "Milch", "Butter", "Joghurt", "Backwaren", "Brot", "Semmeln"), rows().map { it.text.toString() })

        rows().first { it.text == "Butter" }.performClick()
        var stored = emptyList<Pair<String, String>>()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking { graph.shoppingListDao.observeItems().first() }.map { it.text to it.categoryName }
            if (stored.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        // The tapped item is stored with the name of the category it is listed under.
        assertEquals(listOf("Butter" to "Milchprodukte"), stored)
    }
}
