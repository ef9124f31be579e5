package digital.riag.appsolution.articlesearch.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.StandInApplication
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
import java.time.Duration

/**
 * The search screen: the configured suggestions first, a typed term shows the stand-in's matching
 * articles, and a result's stepper puts the article on the shopping list (the cart is off) and
 * takes it off again at zero.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ArticleSearchActivityTest {
    private val graph = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph

    @After
    fun stop() = StandInApplication.backend.stop()

    @Test
    fun aTermShowsMatchesAndTheStepperWritesTheShoppingList() {
        val controller = Robolectric.buildActivity(ArticleSearchActivity::class.java).setup()
        val activity = controller.get()
        val root = composeRoot(activity.window.decorView)!!
        fun nodes(): List<SemanticsNode> {
            val all = mutableListOf<SemanticsNode>()
            fun collect(node: SemanticsNode) {
                all += node
                node.children.forEach(::collect)
            }
            collect(root.semanticsOwner.unmergedRootSemanticsNode)
            return all
        }
        fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        fun settle(done: () -> Boolean) {
            for (i in 0 until 250) {
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // Lazy lists compose their rows when measured, as Compose's test rule has the screen measured.
                (root as View).run {
                    requestLayout()
                    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                    layout(left, top, right, bottom)
                }
                if (done()) break
                Thread.sleep(20)
            }
        }
        fun click(text: String, index: Int = 0) {
            // The button holding the text (its text node is a child of the clickable one).
            val button = nodes().filter { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }[index]
            button.config[SemanticsActions.OnClick].action!!.invoke()
        }
        fun listed() = runBlocking { graph.shoppingListDao.observeItems().first() }.associate { it.sku to it.quantity }

        // Before a term: the suggestions of the stand-in's config.
        settle { texts().contains("Milch") }
        assertTrue(texts().containsAll(listOf("SUCHE", "Milch", "Brot", "Bio")))

        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("milch"))
        settle { texts().contains("Bio Hafermilch") }
        assertTrue(texts().contains("3 results"))
        assertTrue(texts().containsAll(listOf("Vollmilch 3,5%", "Haltbare Milch 1,5%", "Bio Hafermilch")))
        assertTrue(!texts().contains("Roggenbrot"))

        click("+")
        settle { listed()["1001"] == 1 && texts().contains("1") }
        click("+")
        settle { listed()["1001"] == 2 && texts().contains("2") }
        assertEquals(mapOf("1001" to 2), listed())

        click("-")
        settle { listed()["1001"] == 1 && texts().contains("1") }
        click("-")
        settle { listed().isEmpty() && !texts().contains("-") }
        assertEquals(emptyMap<String, Int>(), listed())
        // Closed, so its view model's collections end with it and leave nothing running for the next test.
        controller.pause().stop().destroy()
        settle { true }
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
