/*
 * Opens AppInboxActivity in Robolectric and checks the consent step in front of the inbox. Without
 * stored consent, a dialog asks for it. Its positive button leads to a second dialog whose neutral
 * button allows all, which writes USER_CONSENT into the push object's preferences. With consent
 * and a logged-in user, the activity shows the inbox message's title in a toast and finishes. Each
 * click that opens a dialog is followed by idling the main looper, so the next dialog exists
 * before getLatestAlertDialog reads it.
 */
package digital.riag.appsolution.exponea

import android.app.AlertDialog
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import com.exponea.sdk.Exponea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppInboxActivityTest {
    private val graph = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph

    @Test
    fun withoutConsentTheInboxAsksForItAndOpensThePrivacySettings() {
        val activity = Robolectric.buildActivity(AppInboxActivity::class.java).setup().get()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(cz.penny.app.R.string.appinbox_consentpopup_Title), shadowOf(ask).title)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The consent banner and the preference centre over it; allowing all keeps the inbox open.
        val preferenceCentre = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        preferenceCentre.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The push object must be a pushservice.ExponeaPush or the cast throws. The default false
        // makes a missing key fail the assertion.
        assertTrue(graph.appSolutionPush.let { it as pushservice.ExponeaPush }.sharedPrefs.getBoolean("USER_CONSENT", false))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withConsentALoggedInUserGetsTheInbox() {
        (graph.appSolutionPush as pushservice.ExponeaPush).sharedPrefs.edit().putBoolean("USER_CONSENT", true).apply()
        graph.accountStore.loggedIn.value = true
        Exponea.inboxMessages.clear() // other tests in this JVM may have left messages in the stand-in
        Exponea.inboxMessages += mapOf("title" to "Weekly offer")
        val activity = Robolectric.buildActivity(AppInboxActivity::class.java).setup().get()
        // The expected toast is the single message's title after "Inbox: ", and the activity
        // finishes instead of staying open as in the first test.
        assertEquals("Inbox: Weekly offer", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLoggedInUserWhoAllowsConsentGetsTheInbox() {
        graph.accountStore.loggedIn.value = true
        Exponea.inboxMessages.clear()
        Exponea.inboxMessages += mapOf("title" to "Weekly offer")
        Robolectric.buildActivity(AppInboxActivity::class.java).setup()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Inbox: Weekly offer", ShadowToast.getTextOfLatestToast())
    }
}
