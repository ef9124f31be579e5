/*
 * Records fine location in the fragment's permissionsRepo as granted.
 */
package app.storefinder

import android.Manifest

class LocationPermissionGrantCoroutine(
    private val owner: StoreFinderFragment
) {

    suspend operator fun invoke() {
        owner.permissionsRepo.set(Manifest.permission.ACCESS_FINE_LOCATION, true)
    }
}
