/*
 * Writes a 4×4 PNG to the cache directory and opens FullscreenImageViewerActivity with its file
 * URI in "EXTRA_IMAGE_URL". It then polls the main looper until the PhotoView has a drawable, taps
 * the close view and expects the activity to be finishing.
 */
package digital.riag.appsolution.common.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.penny.app.R
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullscreenImageViewerActivityTest {

    @Test
    fun showsTheImageOfItsExtraAndCloses() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val file = File(context.cacheDir, "offer.png")
        // A real encoded image on disk, so the viewer's loader has something to decode.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context, FullscreenImageViewerActivity::class.java)
            .putExtra("EXTRA_IMAGE_URL", Uri.fromFile(file).toString())
        val activity = Robolectric.buildActivity(FullscreenImageViewerActivity::class.java, intent).setup().get()

        val image = activity.findViewById<PhotoView>(R.id.ivFullscreenImage)!!
        // Loading may finish off the main thread, so this allows up to 5 s. assertNotNull then
        // reports a timeout as a failure.
        val deadline = System.currentTimeMillis() + 5000
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(image.drawable)

        activity.findViewById<android.view.View>(R.id.ivCloseFullscreenImage)!!.performClick()
        // Once finish() has been called, isFinishing is true, so this checks that the close tap
        // ended the activity.
        assertTrue(activity.isFinishing)
    }
}
