package digital.riag.appsolution

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.exponea.sdk.Exponea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// The stand-in serves the tabs' pages, so no call of the app fails in this test.
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = backend.StandInApplication::class)
class ConsentOnResumeTest {
    @org.junit.After
    fun stop() = backend.StandInApplication.backend.stop()

    @Test
    fun firstResumeShowsTheBannerAcceptingStoresConsentAndTheDeepLinkReopensTheDialog() {
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        Exponea.trackedEvents.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The store finder's Play services notice may open beside it under Robolectric.
        val banner = ShadowAlertDialog.getShownDialogs().last { it is AlertDialog && shadowOf(it).title == "Your privacy" } as AlertDialog
        // Nothing is tracked before consent.
        assertTrue(Exponea.trackedEvents.isEmpty())
        banner.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(context.getSharedPreferences(context.packageName + "_preferences", 0).getBoolean("USER_CONSENT", false))

        // With consent, the tab shown on the next resume is tracked.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Exponea.trackedEvents.any { it.eventType == "screen_view" })

        // The deep link opens the preference centre (the banner follows it, as the start callback
        // shows it while its stored flag is not false).
        fun preferenceCentres() = ShadowAlertDialog.getShownDialogs().count { it is AlertDialog && shadowOf(it).title == "Privacy preference center" }
        val before = preferenceCentres()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://onetrust")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, preferenceCentres())
    }
}
