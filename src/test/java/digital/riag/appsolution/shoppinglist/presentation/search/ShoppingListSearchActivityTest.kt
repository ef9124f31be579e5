/*
 * Checks the shopping-list search in two ways: through the running screens, and by calling
 * ShoppingListPresenter.searchState directly. The screen test starts the search from the list's
 * search view, then reads and drives the Compose UI through its semantics tree. composeRoot finds
 * the Compose view, nodes flattens its tree and texts gathers the shown text, while SetText and
 * OnClick actions are invoked in place of typing and tapping. Each step is followed by settle,
 * which polls until the expected state shows. The picked item must reach the DAO with its category
 * and quantity 1, and Back must finish the search.
 */
package digital.riag.appsolution.shoppinglist.presentation.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import app.shoppinglist.db.ShoppingListItem
import backend.StandInApplication
import cz.penny.app.R
import digital.riag.appsolution.models.response.CategoryDTO
import digital.riag.appsolution.models.response.ImageDTO
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shoppinglist.fragment.ShoppingListPresenter
import textinput.ContentProvider

/** The list's search button opens the search; a typed text offers the config's matching items, and a picked one is put on the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ShoppingListSearchActivityTest {
    private val graph = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph

    @After
    fun stop() = StandInApplication.backend.stop()

    /**
     * Runs up to 250 rounds. sendApplyNotifications lets state written outside composition
     * schedule a recomposition, and idling the looper runs it; the 20 ms sleeps give background
     * work time to finish.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 250) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth first for the first view that is a Compose root, and gives null when the tree
     * has none.
     */
    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    /**
     * Flattens the semantics tree into a list, parents before children. The list is empty when
     * there is no Compose root.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            found += node
            node.children.forEach(::collect)
        }
        composeRoot(view)?.let { collect(it.semanticsOwner.rootSemanticsNode) }
        return found
    }

    private fun texts(view: View) = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun aTypedTextOffersMatchingItemsAndAPickedOneIsAddedToTheList() {
        val list = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        list.requireViewById<View>(R.id.searchView).performClick()
        val started = shadowOf(list).nextStartedActivity
        // The intent the click started is reused to build the search activity, so its extras
        // arrive as they would in the app.
        val search = Robolectric.buildActivity(ShoppingListSearchActivity::class.java, started).setup().get()
        val root = search.window.decorView

        // Before anything is typed the config's search suggestions are offered.
        settle { texts(root).contains("Eier") }
        assertTrue(texts(root).containsAll(listOf("Milch", "Brot", "Äpfel", "Butter", "Eier")))

        // The first node with a SetText action is the search field, and invoking it with "Mil"
        // takes the place of typing.
        nodes(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Mil"))
        settle { texts(root).contains("Results") }
        // The screen shows a header, the one matching item with its category, and then the typed
        // text itself.
        assertEquals(listOf("Results", "Milch", "Milchprodukte", "Mil"), texts(root))

        // The row is found by its own texts being exactly the item and its category. This holds
        // when the clickable row merges its children's texts into its node.
        nodes(root).first { it.config.contains(SemanticsActions.OnClick) && texts(listOf(it)) == listOf("Milch", "Milchprodukte") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var stored = emptyList<Triple<String, String, Int>>()
        settle {
            stored = runBlocking { graph.shoppingListDao.observeItems().first() }.map { Triple(it.text, it.categoryName, it.quantity) }
            stored.isNotEmpty()
        }
        assertEquals(listOf(Triple("Milch", "Milchprodukte", 1)), stored)
        settle { texts(root).contains("1") }
        // "−" is the minus-sign character, not a hyphen.
        assertTrue(texts(root).containsAll(listOf("−", "1")))

        // Back finishes the search, the list is shown again.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { search.isFinishing }
        assertTrue(search.isFinishing)
    }

    /**
     * Unlike texts(view), this reads only the given nodes' own Text, not their children's.
     */
    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun matchingItemsContainTheTextInAnyCaseNearestTheStartFirstAndTheTypedTextComesLast() {
        val presenter = ShoppingListPresenter(graph.shoppingListRepository, graph.shoppingListConfigRepository)
        val icon = ImageDTO("https://img.example/i.png", true)
        val config = ShoppingListConfigDTO(
            listOf("Brot"),
            listOf(CategoryDTO("Milchprodukte", icon, listOf("Buttermilch", "Milch", "Joghurt")), CategoryDTO("Sonstiges", icon, listOf("Mil"))),
        )
        // Buttermilch is already on the list with quantity 2, which the search reports as that
        // item's quantity.
        val onList = listOf(ShoppingListItem("1", "Buttermilch", false, null, "Milchprodukte", null, 2))
        // For "Mil": Milch matches at index 0 and comes before Buttermilch, whose "milch" matches
        // at index 6 regardless of case. The Sonstiges item "Mil" equals the text and is dropped,
        // and neither Brot nor Joghurt contains the text.
        fun search(text: String) = presenter.searchState(ContentProvider(TextFieldValue(text)), config, onList).items
            .map { Triple(it.text, it.category, it.quantity) }

        // The item equal to the typed text is left out: the typed text, with no category, stands last.
        assertEquals(
            listOf(Triple("Milch", "Milchprodukte", 0), Triple("Buttermilch", "Milchprodukte", 2), Triple("Mil", "", 0)),
            search("Mil"),
        )
        // Text of only spaces gives no items, not even the typed-text entry.
        assertEquals(emptyList<Any>(), search("  "))
    }
}
