package app.mapview

import android.content.Intent

/**
 * The content page a deep link names: its codename, which the content page screen reads, and
 * whether the link names the page by its id.
 */
class ContentIdExtra(private val codename: String, private val viaId: Boolean) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("CODENAME", codename)
        intent.putExtra("CONTENT_VIA_ID", viaId)
    }
}
