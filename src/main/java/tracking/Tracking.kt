package tracking

import android.content.Context
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList

/** One named value sent along with a tracking event. */
interface TrackingParam {
    val key: String
    val value: Any?
}

/** A plain text value. */
class TextParam(override val key: String, override val value: String?) : TrackingParam

/**
 * The consent gate of all tracking: the push service sets it from the stored consent
 * (USER_CONSENT) when it starts and whenever the consent changes. Until then nothing is tracked.
 */
object TrackingGate {
    @Volatile
    @JvmStatic
    var allowed: Boolean = false
}

/** Sends one event to Exponea, only while tracking is allowed; null values are left out. */
fun track(eventType: String, properties: Map<String, Any?>) {
    if (TrackingGate.allowed) {
        val sent = HashMap<String, Any>()
        properties.forEach { (key, value) -> value?.let { sent[key] = it } }
        Exponea.trackEvent(PropertiesList(sent), eventType = eventType)
    }
}

/** Tracks the screen shown, with the section it belongs to; called from the screen's context. */
fun Context.trackScreen(screen: String, section: String, params: List<TrackingParam>) {
    track("screen_view", mapOf("screen" to screen, "section" to section) + params.associate { it.key to it.value })
}

/** Tracks a tab shown in the main screen, with its tracking id; called from the main screen. */
fun Context.trackScreenView(screen: String, id: String, params: Map<String, Any?>) {
    track("screen_view", mapOf("screen" to screen, "id" to id) + params)
}

/** Tracks a user action on a screen. */
fun trackAction(screen: String, section: String, properties: Map<String, Any?>) {
    track("action", mapOf("screen" to screen, "section" to section) + properties)
}
