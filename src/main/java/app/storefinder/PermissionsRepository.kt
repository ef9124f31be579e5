package app.storefinder

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the user's last answer to each permission request, so a refused permission is not asked
 * for again each time the store finder opens.
 */
class PermissionsRepository(context: Context) {
    private val preferences = context.getSharedPreferences("STORE_FINDER_PERMISSIONS", Context.MODE_PRIVATE)

    suspend fun set(permission: String, granted: Boolean) = withContext(Dispatchers.IO) {
        preferences.edit().putBoolean(permission, granted).commit()
    }

    /** Whether to ask for the permission: not when the user has refused it before. */
    suspend fun check(permission: String): Boolean = withContext(Dispatchers.IO) {
        preferences.getBoolean(permission, true)
    }
}

/** Records the answer to the location permission request in the fragment's view scope. */
fun launchLocationPermissionCheck(fragment: StoreFinderFragment, isGranted: Boolean) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        LocationPermissionCheckCoroutine(fragment, isGranted).invoke()
    }
}
