package digital.riag.appsolution.contentpage.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.StandInApplication
import cz.penny.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A content page opened by its codename shows the stand-in's page widgets in order, and pull to refresh loads it again. */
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
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(20)
            }
        }

        settle { texts().isNotEmpty() }
        // A logged-out visitor: the logged-in headline is not on the page, the login menu item is.
        assertEquals(listOf("Willkommen", "Angebote der Woche aus der Bio-Auswahl."), texts().take(2))
        assertEquals("Anmelden", texts().last())
        assertEquals("Start", activity.supportActionBar!!.title)

        view.onPullRefresh()
        assertEquals(View.VISIBLE, loading.visibility)
        settle { loading.visibility == View.GONE }
        assertTrue(texts().contains("Willkommen"))
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
