/*
 * Sets the backend.minVersionAndroid system property one above the installed version code before
 * MainActivity is built. The test then waits for the status view to appear. It checks that the
 * status view hides the bottom navigation and the pager and shows the force-update title. Its
 * button must then start the market page for this package. tearDown clears the property and stops
 * the application's backend, so the next test starts without a minimum version.
 */
package digital.riag.appsolution

import android.content.Intent
import android.os.Looper
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import backend.StandInApplication
import cz.penny.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The version check at start: the stand-in's config names a lowest Android version above the
 * installed one, Play's in-app update cannot be reached under Robolectric, so the blocking
 * force-update screen replaces the tabs and its button leads to the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ForceUpdateTest {

    @After
    fun tearDown() {
        // Cleared so that later tests in the same JVM see no minimum version.
        System.clearProperty("backend.minVersionAndroid")
        StandInApplication.backend.stop()
    }

    @Test
    fun versionBelowTheBackendsMinimumShowsTheForceUpdateScreen() {
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        // getLongVersionCode returns the installed version as a long on every API level.
        val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // One above the installed code, so the installed version is always below the minimum.
        System.setProperty("backend.minVersionAndroid", (installed + 1).toString())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding
        // Up to 60 rounds of 100 ms of looper time plus 50 ms of real sleep, about 9 s in all; the
        // loop stops as soon as the status view shows, and the assertions below fail if it never
        // does.
        for (i in 0 until 60) {
            if (binding.statusView.isVisible) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertTrue(binding.statusView.isVisible)
        assertFalse(binding.navView.isVisible)
        assertFalse(binding.viewPager.isVisible)
        // The title is compared with the string resource, so the check holds in any locale the
        // resources provide.
        assertEquals(context.getString(R.string.forceUpdate_title), binding.statusView.findViewById<android.widget.TextView>(R.id.statusTitle)!!.text.toString())
        binding.statusView.findViewById<android.view.View>(R.id.statusButton)!!.performClick()
        // The click must have started a VIEW intent for this package's market details page, which
        // nextStartedActivity hands back.
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=${context.packageName}", market.dataString)
    }
}
