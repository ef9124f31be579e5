package analytics

import tracking.FilterAction
import tracking.TrackingEvent
import tracking.TrackingParam
import tracking.track

/**
 * Written for this build: the page-state and action events of the filter screen, sent through
 * the app's one consent-gated tracker (tracking.track) with their parameters.
 */
object PageEvents {
    @JvmStatic
    fun trackState(screen: String, section: String, params: List<TrackingParam>) =
        track("screen_state", mapOf("screen" to screen, "section" to section) + params.associate { it.key to it.value })

    /** An action on the screen; [view] names the part acted on (the facet of a show more or less), if any. */
    @JvmStatic
    fun send(action: FilterAction, params: List<TrackingParam>, view: String?) =
        track(action.eventName, mapOf("view" to view) + params.associate { it.key to it.value })

    @JvmStatic
    fun trackEvent(event: TrackingEvent, params: List<TrackingParam>) =
        track(event.eventName, params.associate { it.key to it.value })
}
