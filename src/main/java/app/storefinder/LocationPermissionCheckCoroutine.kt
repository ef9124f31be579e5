/*
 * Records in the fragment's permissionsRepo the grant result for fine location passed in at
 * construction.
 */
package app.storefinder

import android.Manifest

class LocationPermissionCheckCoroutine(
    private val owner: StoreFinderFragment,
    private val isGranted: Boolean
) {

    suspend operator fun invoke() {
        owner.permissionsRepo.set(Manifest.permission.ACCESS_FINE_LOCATION, isGranted)
    }
}
