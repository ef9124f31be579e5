package diagnostics

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with the given number filled in. */
fun openDialer(context: Context, number: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
