/*
 * Adds one intent extra: the whole uri as URL for kind 0, otherwise its last path segment (empty
 * if there is none) as TERM.
 */
package app.main

import android.content.Intent
import android.net.Uri

class IntentExtraSetter(
        val uri: Uri,
        val kind: Int
) : (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        when (kind) {
            0 -> intent.putExtra("URL", uri.toString())
            else -> intent.putExtra("TERM", uri.lastPathSegment ?: "")
        }
    }
}
