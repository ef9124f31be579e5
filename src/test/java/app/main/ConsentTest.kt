/*
 * Tests how ConsentManager and ConsentEventListener switch the app's push, screen tracking,
 * analytics privacy and crash reporting. Before each test the recorded Exponea events are cleared
 * and a new manager is built. Each test then sets consent one way, through the dialog or directly
 * through a listener callback, and checks every side effect. The crash-reporting checks plant
 * CrashlyticsTree only for a single log call.
 */
package app.main

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.RemoteMessage
import digital.riag.appsolution.push.BloomreachFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pushservice.ExponeaPush
import reporting.FirebaseProvider
import timber.log.Timber
import tracking.trackScreen

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var manager: ConsentManager

    @Before
    fun setUp() {
        Exponea.trackedEvents.clear()
        manager = ConsentManager(context, ExponeaPush(context))
    }

    private fun clickAndIdle(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // The click's handlers are posted to the main looper; idling runs them before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deepLinkDialogShowsBannerThenPreferenceCentreAndAcceptingStoresConsent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var approved: Boolean? = null
        // The callback records whether the flow ended with approval.
        manager.openDataPolicy(activity) { approved = it; Unit }

        // Nothing is consented yet, so the banner shows, with the preference centre over it.
        val dialogs = ShadowAlertDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        // The last shown dialog is the preference centre, on top of the banner.
        assertEquals(2, dialogs.size)
        // "Allow all" in the preference centre.
        clickAndIdle(dialogs.last(), AlertDialog.BUTTON_NEUTRAL)

        // Consent lands in the default shared preferences file, named after the package plus
        // "_preferences", under "USER_CONSENT".
        assertTrue(context.getSharedPreferences(context.packageName + "_preferences", 0).getBoolean("USER_CONSENT", false))
        assertEquals(true, approved)
        assertEquals("optedin", MobileCore.configuration["global.privacy"])
        assertTrue(FirebaseProvider.getInstance().isCrashlyticsCollectionEnabled)
        assertFalse(manager.oneTrustSdk.shouldShowBanner())
    }

    /**
     * Builds the messaging service, delivers one message with a title and text, and counts the
     * notifications posted. The count is 0 when push is blocked.
     */
    private fun pushHandled(): Int {
        val service = Robolectric.buildService(BloomreachFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Offer"); putString("message", "New offer") }))
        val notifications = context.getSystemService(NotificationManager::class.java)
        return shadowOf(notifications).allNotifications.size
    }

    @Test
    fun withoutConsentNoPushNoTrackingNoCrashReports() {
        ConsentEventListener(manager, NoOpAction.LISTENER_CALLBACK).onBannerClickedRejectAll()
        assertEquals(0, pushHandled())
        context.trackScreen("shoppinglist", "shoppinglist", emptyList())
        assertTrue(Exponea.trackedEvents.isEmpty())
        assertEquals("optedout", MobileCore.configuration["global.privacy"])
        // Records the count before logging, so only errors added by this log call would change it.
        val recorded = FirebaseProvider.getInstance().recordedErrors.size
        Timber.plant(CrashlyticsTree())
        Timber.e("failure")
        // Uprooting removes the tree so it cannot log in later tests.
        Timber.uprootAll()
        assertEquals(recorded, FirebaseProvider.getInstance().recordedErrors.size)
    }

    @Test
    fun withConsentPushShowsNotificationAndScreensAreTracked() {
        ConsentEventListener(manager, NoOpAction.LISTENER_CALLBACK).onPreferenceCenterAcceptAll()
        assertEquals(1, pushHandled())
        context.trackScreen("shoppinglist", "shoppinglist", emptyList())
        // single() also asserts that exactly one event was tracked.
        assertEquals("screen_view", Exponea.trackedEvents.single().eventType)
        Timber.plant(CrashlyticsTree())
        Timber.e("failure")
        Timber.uprootAll()
        assertEquals("failure", FirebaseProvider.getInstance().recordedErrors.last().message)
    }
}
