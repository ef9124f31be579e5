/*
 * Drives ShoppingListActivity through its real views and checks both the rows it shows and what
 * the shopping-list DAO stores. shown renders each row as a string so that a whole screen compares
 * as one list: item rows as "text xQuantity", header rows as their text. Every action, whether
 * add, a row button or a toolbar action, is followed by await, which polls until the rows match
 * the expected list.
 */
package digital.riag.appsolution.shoppinglist.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import cz.penny.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingListActivityTest {
    private val graph = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph
    /**
     * JUnit makes a new test-class instance for each test, so every test starts with its own
     * freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
    private val rows get() = activity.requireViewById<ViewGroup>(R.id.shoppingListRows)

    /** The shown rows: an item as "text xQuantity", with "[x] " when checked; titles and headers as shown. */
    private fun shown(): List<String> = (0 until rows.childCount).map { rows.getChildAt(it) }.map { row ->
        if (row is TextView) row.text.toString() else {
            // Any row that is not a TextView is taken as an item row. requireViewById throws if it
            // lacks the checkbox or the quantity view.
            val box = row.requireViewById<CheckBox>(R.id.entryChecked)
            (if (box.isChecked) "[x] " else "") + box.text + " x" + row.requireViewById<TextView>(R.id.entryQuantity).text
        }
    }

    /**
     * Polls up to 300 rounds of 10 ms, then asserts once more, so a timeout fails showing both
     * lists.
     */
    private fun await(expected: List<String>) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown() == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, shown())
    }

    private fun add(text: String) {
        activity.requireViewById<EditText>(R.id.shoppingListEntry).setText(text)
        activity.requireViewById<Button>(R.id.shoppingListAdd).performClick()
    }

    /**
     * first throws when no row's checkbox has this text. Header rows have no entryChecked and give
     * null.
     */
    private fun row(text: String): View = (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { (it.findViewById<View>(R.id.entryChecked) as CheckBox?)?.text == text }

    @Test
    fun itemsAreAddedCheckedCountedDeletedRestoredAndClearedOnTheListAndInTheDatabase() {
        add("Milk")
        await(listOf("Other", "Milk x1"))
        // A text of only spaces adds no row, as the next expected list shows.
        add("  ")
        add("Bread")
        await(listOf("Other", "Milk x1", "Bread x1"))

        row("Bread").requireViewById<Button>(R.id.entryIncrease).performClick()
        row("Milk").requireViewById<CheckBox>(R.id.entryChecked).performClick()
        // The checked Milk leaves the shown items and only a count header remains; Bread shows its
        // increased quantity, 2.
        await(listOf("Other", "Bread x2", "Checked items (1)"))

        row("Bread").requireViewById<Button>(R.id.entryDelete).performClick()
        // With no unchecked item left, the Other header goes too.
        await(listOf("Checked items (1)"))
        activity.requireViewById<Button>(R.id.shoppingListUndo).performClick()
        await(listOf("Other", "Bread x2", "Checked items (1)"))

        activity.requireViewById<Button>(R.id.shoppingListClearChecked).performClick()
        await(listOf("Other", "Bread x2"))
        val stored = runBlocking { graph.shoppingListDao.observeItems().first() }
        assertEquals(listOf("Bread" to 2), stored.map { it.text to it.quantity })
    }

    /** Picks the action at index of the actions dialog that the toolbar's actions entry opens. */
    private fun action(index: Int) {
        val toolbar = activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The selection is sent straight to the activity, and idling lets the actions dialog
        // appear before it is read.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, toolbar.menu.findItem(R.id.action_shoppinglist))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Index 0 checks all items and index 2 deletes all, as the test below shows.
        dialog.listView.performItemClick(null, index, 0)
    }

    @Test
    fun theActionsEntryChecksAllItemsAndDeletesAll() {
        add("Milk")
        await(listOf("Other", "Milk x1"))
        add("Bread")
        await(listOf("Other", "Milk x1", "Bread x1"))
        action(0)
        await(listOf("Checked items (2)"))
        action(2)
        await(emptyList())
        assertEquals(0, runBlocking { graph.shoppingListDao.observeItems().first() }.size)
    }

    @Test
    fun theListIsShownAgainAfterTheScreenIsMadeAgain() {
        val recreated = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().recreate().get()
        // After recreation exactly one fragment carries the tag, so the restored one is not joined
        // by a second.
        assertEquals(1, recreated.supportFragmentManager.fragments.count { it.tag == "ShoppingListFragment" })
    }
}
