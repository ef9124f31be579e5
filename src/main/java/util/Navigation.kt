package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.articlelist.ui.ArticleFilterFragment
import cz.penny.app.R
import app.ui3.resolveDeepLinkIntent

/** The intent that opens the screen a deep link names, or null when no screen matches. */
fun Context.createDeepLinkIntent(uri: Uri, contentViaIdEnabled: Boolean): Intent? =
    resolveDeepLinkIntent(this, uri, contentViaIdEnabled)

/**
 * Shows the article filter screen for [slug] and [filters] in [containerId].
 * Interim (shell): showArticleFilterFragment(this, slug, filters, containerId) of app/ui3 once
 * app/ui3/ArticleContent.kt builds; until then its transaction is done here.
 */
fun AppCompatActivity.openScreen(slug: String?, filters: String?, containerId: Int) {
    val tag = "ArticleFilterFragment $slug $filters"
    val fragment = supportFragmentManager.findFragmentByTag(tag) ?: ArticleFilterFragment().apply {
        arguments = Bundle().apply {
            putString("ARG_SLUG", slug)
            putString("CODENAME", filters)
        }
    }
    supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_in, R.anim.stay, R.anim.stay, R.anim.slide_out)
        .replace(containerId, fragment, tag)
        .addToBackStack(null)
        .commit()
}
