package diagnostics

import android.content.Context
import android.content.Intent
import android.net.Uri
import digital.riag.appsolution.models.response.NavigationType

/** Opens the dialer with the given number filled in. */
fun openDialer(context: Context, number: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/**
 * Hands navigation to the store's coordinates to the maps app, driving or walking as the store
 * finder's config says.
 */
fun openNavigation(context: Context, latitude: Double, longitude: Double, navigationType: NavigationType) {
    val mode = if (navigationType == NavigationType.WALKING) "w" else "d"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude&mode=$mode"))
        .setPackage("com.google.android.apps.maps")
    context.startActivity(intent)
}
