package app.storefinder

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import cz.penny.app.R

/**
 * Puts these stores on the map as pins, clustered, in place of the ones shown before.
 */
fun StoreMapSetup.setStores(stores: List<StoreUiModel>) {
    selectedStore = null
    clusterManager.clearItems()
    clusterManager.addItems(stores)
    clusterManager.cluster()
}

/**
 * Moves the camera to show the bounds. With showMarker, a marker is set on the searched place,
 * replacing the previous one.
 */
fun StoreMapSetup.addBounds(bounds: LatLngBounds, locationOrSearchResult: LatLng?, showMarker: Boolean) {
    val padding = context.resources.getDimensionPixelSize(R.dimen.android_default_gap)
    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    selectedMarker?.remove()
    selectedMarker = if (showMarker && locationOrSearchResult != null) {
        map.addMarker(MarkerOptions().position(locationOrSearchResult))
    } else {
        null
    }
}
