/*
 * Forwards lifecycle events from the owner it observes to a MapView, so the map view starts,
 * resumes, pauses, stops and is destroyed along with that owner. The observed owner must implement
 * OnMapReadyCallback, or the cast on ON_CREATE throws.
 */
package digital.riag.appsolution.storefinder.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

class MapViewHelper(val mapView: MapView) : LifecycleEventObserver {

    val bundleKey: String = "GOOGLE_MAP_VIEW_BUNDLE"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The observed owner receives the map once it is ready.
            Lifecycle.Event.ON_CREATE -> mapView.getMapAsync(source as OnMapReadyCallback)
            // Each of these events maps one-to-one onto the MapView method of the same name.
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> {}
        }
    }
}
