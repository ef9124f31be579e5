/*
 * Launches the fragment's single-permission launcher for fine location, but only when
 * permissionsRepo's check for that permission returns true.
 */
package app.storefinder

import android.Manifest

class LocationPermissionRequestCoroutine(
    private val owner: StoreFinderFragment
) {

    suspend operator fun invoke() {
        val shouldRequestPermission: Boolean = owner.permissionsRepo.check(Manifest.permission.ACCESS_FINE_LOCATION)
        if (shouldRequestPermission) {
            owner.singlePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
