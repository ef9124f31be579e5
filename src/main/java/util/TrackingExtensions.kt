package util

import androidx.fragment.app.Fragment
import tracking.TrackingParam
import tracking.trackScreen

/** Tracks the screen a fragment shows, with the section it belongs to. */
fun Fragment.trackScreenView(screen: String, section: String, params: List<TrackingParam>) {
    requireContext().trackScreen(screen, section, params)
}
