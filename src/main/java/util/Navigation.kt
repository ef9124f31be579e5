package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import cz.penny.app.R
import logging.Logger

/**
 * The intent that opens the screen a deep link names, or null when no screen matches.
 * Interim (shell): resolveDeepLinkIntent(this, uri, contentViaIdEnabled) of app/ui3/ArticleContent.kt
 * once that file builds; until then only its shoppingList route matches, as it resolves it.
 */
fun Context.createDeepLinkIntent(uri: Uri, contentViaIdEnabled: Boolean): Intent? =
    if (uri.scheme.equals(getString(R.string.deeplink_scheme), ignoreCase = true) && uri.host == "shoppingList") {
        Intent(Intent.ACTION_VIEW).setClassName(packageName, "digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity")
    } else null

/**
 * Shows the article filter screen for [slug] and [filters] in [containerId].
 * Interim (shell): showArticleFilterFragment(this, slug, filters, containerId) of app/ui3 once the
 * article filter builds.
 */
fun AppCompatActivity.openScreen(slug: String?, filters: String?, containerId: Int) {
    Logger.debug("article filter $slug $filters is not in the build")
}
