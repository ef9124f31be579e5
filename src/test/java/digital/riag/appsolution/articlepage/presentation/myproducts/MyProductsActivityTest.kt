package digital.riag.appsolution.articlepage.presentation.myproducts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.StandInApplication
import digital.riag.appsolution.models.request.CredentialsDTO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My products asks a logged-out user to log in; once logged in it lists the customer's products from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MyProductsActivityTest {
    @After
    fun stop() = StandInApplication.backend.stop()

    @Test
    fun asksToLogInThenListsMyProducts() {
        val activity = Robolectric.buildActivity(MyProductsActivity::class.java).setup().get()
        fun texts(): List<String> {
            val texts = mutableListOf<String>()
            fun collect(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.children.forEach(::collect)
            }
            activity.window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), android.graphics.Bitmap.Config.ARGB_8888))) } // a frame first: Compose lays out new lazy items when drawn
            composeRoot(activity.window.decorView)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
            return texts
        }
        fun settle(expected: List<String>) {
            for (i in 0 until 250) {
                // State written outside composition reaches the screen, as Compose's test rule does while waiting.
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idle()
                if (texts() == expected) break
                Thread.sleep(20)
            }
            assertEquals(expected, texts())
        }

        settle(listOf("Log in to see the products you buy.", "Log in"))
        val graph = (ApplicationProvider.getApplicationContext<StandInApplication>() as AppComponentOwner).appGraph
        runBlocking { graph.network.loginApi.login(CredentialsDTO("anna@example.com", "apfel123")) }
        graph.accountStore.loggedIn.value = true
        settle(listOf("Most bought", "Filter (1)", "Bio Hafermilch", "1,89  1 Stk", "−", "0", "+", "Roggenbrot", "2,49  1 Stk", "−", "0", "+", "Äpfel Gala", "1,99  1 Stk", "−", "0", "+"))
        // The list asks for its next page; once paging has ended and the frames asked for are drawn, no call or
        // frame is left for the next test's screen.
        val list = activity.supportFragmentManager.fragments.single() as app.articles.ComposeFragment
        repeat(250) {
            if (!(list.viewModel.contentState.value as paging.ArticlePagingState).endReached) {
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }
        repeat(10) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
