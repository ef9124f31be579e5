package app.articlelist.ui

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
import app.article.ArticlePageFragment
import backend.StandInApplication
import paging.ArticlePagingState
import digital.riag.appsolution.articlepage.presentation.articlepage.ArticlePageActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A category's filter: a tapped brand narrows the head's count, and applying it narrows the list it came from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ArticleFilterFragmentTest {
    private val controller by lazy {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArticlePageActivity::class.java).putExtra("CODENAME", "milch")
        Robolectric.buildActivity(ArticlePageActivity::class.java, intent).setup()
    }
    private val activity by lazy { controller.get() }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        // The frames asked for until now are drawn, so none is left pending for the next test's screen.
        repeat(10) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        StandInApplication.backend.stop()
    }

    private fun nodes(): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::collect)
        }
        fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        activity.window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), android.graphics.Bitmap.Config.ARGB_8888))) } // a frame first: Compose lays out new lazy items when drawn
        roots(activity.window.decorView).forEach { collect(it.semanticsOwner.rootSemanticsNode) }
        return nodes
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    private fun settle(until: () -> Boolean) {
        for (i in 0 until 250) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            // The clock moves on, so the frames Compose asked for are drawn and none is left pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) break
            Thread.sleep(20)
        }
        assertTrue(texts().toString(), until())
    }

    private fun click(text: String) {
        val node = nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aTappedBrandNarrowsTheCategoryList() {
        settle { texts().contains("Bio Hafermilch") }
        assertEquals(listOf("Vollmilch 3,5%", "Haltbare Milch 1,5%", "Bio Hafermilch"), texts().filter { it.contains("milch", true) })
        // A row's "+" puts the article on the shopping list, and the row shows the list's count.
        click("+")
        settle { texts().contains("1") }

        click("Filter")
        settle { texts().contains("Grünfeld (1)") }
        click("Grünfeld (1)")
        val filter = activity.supportFragmentManager.fragments.filterIsInstance<ArticleFilterFragment>().single()
        settle { filter.getBinding3().applyBtn.isShown }
        assertEquals("Show 1 articles", filter.getBinding3().applyBtn.text.toString())

        filter.getBinding3().applyBtn.performClick()
        // Settled once paging has ended, so no call is left running when the stand-in stops.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ArticlePageFragment>().single()
        settle { texts().contains("Filter (1)") && !texts().contains("Vollmilch 3,5%") && (list.viewModel.contentState.value as ArticlePagingState).endReached }
        assertEquals(listOf("Bio Hafermilch"), texts().filter { it.contains("milch", true) })
    }
}
