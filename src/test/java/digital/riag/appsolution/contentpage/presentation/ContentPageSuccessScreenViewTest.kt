/*
 * Hosts a ContentPageSuccessScreenView in a bare ComponentActivity and hands it a headline and a
 * destructive menu item, plus an onLogout callback that only records the call. It waits until text
 * nodes appear, checks their order, invokes the click action of the row holding "Abmelden" and
 * expects the callback to have run.
 */
package digital.riag.appsolution.contentpage.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.content2.Headline
import app.content2.HeadlineStyle
import app.content2.MenuItemDestructive
import app.content2.TextAlignmentStyle
import info.body.Link
import info.body.LinkOpeningOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The success screen's widgets go through the tree's renderers: a headline through the list
 * renderer, and the destructive menu row through the section renderer, where a tap logs out.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPageSuccessScreenViewTest {
    @Test
    fun theDestructiveMenuRowLogsOut() {
        // A plain ComponentActivity, so only the view under test is on screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var loggedOut = false
        val view = ContentPageSuccessScreenView(activity, null).apply {
            // The items and the callback are set before the view is attached by setContentView.
            contentPageItems = listOf(
                Headline("Konto", TextAlignmentStyle.LEFT, HeadlineStyle.PAGE),
                MenuItemDestructive(null, Link("shop://logout", LinkOpeningOption.WEBVIEW, null), "Abmelden", null),
            )
            onLogout = { loggedOut = true }
        }
        activity.setContentView(view)
        fun nodes(): List<SemanticsNode> {
            val nodes = mutableListOf<SemanticsNode>()
            fun collect(node: SemanticsNode) {
                // Only nodes carrying Text are kept, in tree order, so the list is the headline
                // node and then the menu row's text node.
                if (node.config.getOrNull(SemanticsProperties.Text) != null) nodes += node
                node.children.forEach(::collect)
            }
            composeRoot(view)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
            return nodes
        }
        // Up to 250 rounds. Each moves the looper clock 20 ms and sleeps 20 ms, stopping once any
        // text node exists.
        for (i in 0 until 250) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (nodes().isNotEmpty()) break
            Thread.sleep(20)
        }

        // joinToString joins a node's text parts with ", "; each node here holds one.
        assertEquals(listOf("Konto", "Abmelden"), nodes().map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } })
        // The row's click is on the row around the text.
        val row = nodes().last().let { it.parent?.takeIf { p -> p.config.contains(SemanticsActions.OnClick) } ?: it }
        // Runs the same lambda a tap would run, without dispatching touch events.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(loggedOut)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
