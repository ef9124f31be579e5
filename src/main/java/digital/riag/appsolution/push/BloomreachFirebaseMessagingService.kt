/*
 * Forwards Firebase push messages and refreshed push tokens to the Exponea SDK, but only while the
 * default shared preferences hold USER_CONSENT as true. When the flag is absent or false, both the
 * message and the token are dropped.
 */
package digital.riag.appsolution.push

import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BloomreachFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved once, on first use, and then handed to Exponea with each message received under
     * consent.
     */
    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    // Push data and tokens are only passed to Exponea once the user has consented.
    override fun onMessageReceived(message: RemoteMessage) {
        if (preferences.getBoolean("USER_CONSENT", false)) {
            Exponea.handleRemoteMessage(
                applicationContext,
                message.data,
                notificationManager
            )
        }
    }

    /**
     * A token delivered while consent is off is discarded here and not kept for later.
     */
    override fun onNewToken(token: String) {
        if (preferences.getBoolean("USER_CONSENT", false)) {
            Exponea.handleNewToken(
                applicationContext,
                token
            )
        }
    }
}
