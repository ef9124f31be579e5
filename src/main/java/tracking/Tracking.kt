package tracking

import android.content.Context
import android.preference.PreferenceManager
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
 * Tracking goes to Exponea only with the stored consent (USER_CONSENT in the default shared
 * preferences, where the consent manager keeps it); a missing flag counts as no consent.
 */
private fun Context.trackWithConsent(eventType: String, properties: HashMap<String, Any>) {
    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("USER_CONSENT", false)) {
        Exponea.trackEvent(PropertiesList(properties), eventType = eventType)
    }
}

/** Tracks the screen shown, with the section it belongs to. */
fun Context.trackScreen(screen: String, section: String, params: List<TrackingParam>) {
    val properties = hashMapOf<String, Any>("screen" to screen, "section" to section)
    params.forEach { param -> param.value?.let { properties[param.key] = it } }
    trackWithConsent("screen_view", properties)
}

/** Tracks a tab shown in the main screen, with its tracking id. */
fun Context.trackScreenView(screen: String, id: String, params: Map<String, Any?>) {
    val properties = hashMapOf<String, Any>("screen" to screen, "id" to id)
    params.forEach { (key, value) -> value?.let { properties[key] = it } }
    trackWithConsent("screen_view", properties)
}
