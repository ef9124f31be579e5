package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.ui3.resolveDeepLinkIntent
import logging.Logger

/** The intent that opens the screen a deep link names, or null when no screen matches. */
fun Context.createDeepLinkIntent(uri: Uri, contentViaIdEnabled: Boolean): Intent? =
    resolveDeepLinkIntent(this, uri, contentViaIdEnabled)

/**
 * Shows the article filter screen for [slug] and [filters] in [containerId].
 * Interim (shell): showArticleFilterFragment(this, slug, filters, containerId) of app/ui3 once the
 * article filter builds.
 */
fun AppCompatActivity.openScreen(slug: String?, filters: String?, containerId: Int) {
    Logger.debug("article filter $slug $filters is not in the build")
}
