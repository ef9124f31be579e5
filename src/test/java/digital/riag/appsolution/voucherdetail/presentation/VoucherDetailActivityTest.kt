package digital.riag.appsolution.voucherdetail.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.StandInApplication
import digital.riag.appsolution.contentpage.presentation.ContentPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Tapping a voucher of the stand-in's voucher list opens the detail at that voucher, its code shown at full brightness. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class VoucherDetailActivityTest {
    @After
    fun stop() = StandInApplication.backend.stop()

    @Test
    fun opensTheTappedVoucherAtFullBrightness() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContentPageActivity::class.java).putExtra("CODENAME", "vouchers")
        val page = Robolectric.buildActivity(ContentPageActivity::class.java, intent).setup().get()
        settle { node(page, "2 Euro auf Kaffee") != null }
        node(page, "2 Euro auf Kaffee")!!.config[SemanticsActions.OnClick].action!!.invoke()

        val started = shadowOf(page).nextStartedActivity
        val detail = Robolectric.buildActivity(VoucherDetailActivity::class.java, started).setup().get()
        settle { node(detail, "Code 4012345000028") != null }
        assertTrue(node(detail, "2 Euro auf Kaffee") != null && node(detail, "10 % auf Obst und Gemüse") == null)
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, detail.window.attributes.screenBrightness)
    }

    private fun settle(done: () -> Boolean) {
        for (i in 0 until 750) {
            // State written outside composition reaches the screen, as Compose's test rule does while waiting.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            // The clock moves on, so frames and delayed work run as time passes on a device.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) break
            Thread.sleep(20)
        }
    }

    /** The Compose node showing this text or described by it. */
    private fun node(activity: Activity, text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        // Drawn first, as a device draws a frame: Compose lays out a lazy list's new items when drawn.
        val decor = activity.window.decorView
        decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), android.graphics.Bitmap.Config.ARGB_8888)))
        return composeRoots(decor).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeRoots(view: View): List<RootForTest> =
        (view as? RootForTest)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) }
        } ?: emptyList()
}
