package tracking

import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList

/**
 * Sends an action event with the screen, section and source it came from; the values follow in
 * order as value1, value2, ... Nothing is sent unless the user opted in (the privacy status the
 * consent manager sets).
 */
fun trackEvent(event: TrackingEvent, screen: String, section: String, source: String, vararg values: String?) {
    if (MobileCore.configuration["global.privacy"] != MobilePrivacyStatus.OPT_IN.q) return
    val properties = hashMapOf<String, Any>("screen" to screen, "section" to section, "source" to source)
    values.forEachIndexed { index, value -> value?.let { properties["value${index + 1}"] = it } }
    Exponea.trackEvent(PropertiesList(properties), eventType = event.eventName)
}

/** The same events in the form the list's actions call them. */
object Tracker {
    fun track(event: TrackingEvent, screen: String, section: String, source: String) =
        trackEvent(event, screen, section, source)

    /** Reports the state of the screen after an action, with its parameters. */
    fun logEvent(screen: String, section: String, params: List<Any>) {
        if (MobileCore.configuration["global.privacy"] != MobilePrivacyStatus.OPT_IN.q) return
        val properties = hashMapOf<String, Any>("screen" to screen, "section" to section)
        params.forEachIndexed { index, value -> properties["param${index + 1}"] = value }
        Exponea.trackEvent(PropertiesList(properties), eventType = "screen_state")
    }
}
