package digital.riag.appsolution.contentpage.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.StandInApplication
import cz.penny.app.R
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

/** A content page opened by its codename shows the stand-in's page widgets in order, a slider image opens full screen, an article's step up puts it on the shopping list and the count shown follows the list, and pull to refresh loads it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ContentPageActivityTest {
    @After
    fun stop() = StandInApplication.backend.stop()

    @Test
    fun showsTheHomePageWidgetsAndRefreshes() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContentPageActivity::class.java).putExtra("CODENAME", "home")
        val activity = Robolectric.buildActivity(ContentPageActivity::class.java, intent).setup().get()
        val view = activity.findViewById<ContentPageSuccessScreenView>(R.id.contentSuccessScreenView)!!
        val loading = activity.findViewById<View>(R.id.contentLoadingView)!!
        fun texts(): List<String> {
            // Drawn first, as a device draws a frame: Compose lays out a lazy list's new items when drawn.
            val decor = activity.window.decorView
            decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), android.graphics.Bitmap.Config.ARGB_8888)))
            val texts = mutableListOf<String>()
            fun collect(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.children.forEach(::collect)
            }
            composeRoot(view)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
            return texts
        }
        fun settle(done: () -> Boolean) {
            for (i in 0 until 250) {
                // State written outside composition reaches the screen, as Compose's test rule does while waiting;
                // the clock moves on, so the frames Compose waits for run.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                if (done()) break
                Thread.sleep(20)
            }
        }

        settle { texts().isNotEmpty() }
        // A logged-out visitor: the logged-in headline is not on the page, the login menu item is.
        assertEquals(listOf("Willkommen", "Angebote der Woche aus der Bio-Auswahl."), texts().take(2))
        assertEquals("Anmelden", texts().last())
        assertEquals("Start", activity.supportActionBar!!.title)

        // The slider's image without a link opens full screen.
        fun find(node: SemanticsNode, text: String): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it, text) }
        find(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode, "Prospekt Seite 1")!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("digital.riag.appsolution.common.view.FullscreenImageViewerActivity", started.component!!.className)
        assertEquals(StandInApplication.backend.baseUrl() + "images/prospekt.png", started.getStringExtra("EXTRA_IMAGE_URL"))

        // An article's step up goes through the fragment's quantity handler onto the shopping list.
        val owner = ApplicationProvider.getApplicationContext<StandInApplication>() as AppComponentOwner
        fun onList() = runBlocking { owner.appGraph.shoppingListDao.observeItems().first().map { it.text to it.quantity } }
        find(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode, "+")!!.let { it.parent!! }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle { onList().isNotEmpty() }
        assertEquals(listOf("Bio Hafermilch" to 1), onList())
        // The count shown on the page follows the list.
        settle { texts().dropWhile { it != "Bio Hafermilch" }.getOrNull(2) == "1" }
        assertEquals(listOf("Bio Hafermilch", "−", "1", "+"), texts().dropWhile { it != "Bio Hafermilch" }.take(4))

        view.onPullRefresh()
        assertEquals(View.VISIBLE, loading.visibility)
        settle { loading.visibility == View.GONE }
        assertTrue(texts().contains("Willkommen"))
    }

    /** A page without widgets shows its info view, whose two buttons open their actions' links. */
    @Test
    fun infoViewButtonsOpenTheirLinks() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContentPageActivity::class.java).putExtra("CODENAME", "aktion")
        val activity = Robolectric.buildActivity(ContentPageActivity::class.java, intent).setup().get()
        for (i in 0 until 250) if (activity.requireViewById<View>(R.id.contentStatusView).visibility != View.VISIBLE) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        activity.requireViewById<View>(R.id.statusButton).performClick()
        assertEquals("digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.requireViewById<View>(R.id.statusSecondaryButton).performClick()
        assertEquals("digital.riag.appsolution.storefinder.ui.StoreFinderActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
