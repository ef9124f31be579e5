/*
 * A no-argument function that fetches a resource from the push service chosen by archetype: 0
 * returns the system NotificationManager, and any other value returns the private shared
 * preferences named BloomreachPushPrefs.
 */
package app.inbox

import android.app.NotificationManager
import android.content.Context
import digital.riag.appsolution.push.BloomreachFirebaseMessagingService
import kotlin.jvm.internal.Lambda

class PushServiceLookup(
    private val service: BloomreachFirebaseMessagingService,
    private val archetype: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (archetype) {
            0 -> service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            else -> service.getSharedPreferences("BloomreachPushPrefs", Context.MODE_PRIVATE)
        }
    }
}
