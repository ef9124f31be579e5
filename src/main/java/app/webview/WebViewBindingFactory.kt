/*
 * Builds a WebViewHolder from an inflated layout root by finding its status view, WebView and
 * progress bar by ID.
 */
package app.webview

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import cz.penny.app.R
import digital.riag.appsolution.common.view.StatusView
import app.web.WebViewHolder

object WebViewBindingFactory {
    fun bind(root: View): WebViewHolder {
        val statusView = ViewBindings.findChildViewById<StatusView>(root, R.id.statusView)
        // The checks run in this order, so if several views are missing, the exception names only
        // the first, using its resource name rather than its integer ID.
        if (statusView == null) {
            val missingId = R.id.statusView
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        val webView = ViewBindings.findChildViewById<WebView>(root, R.id.webView)
        if (webView == null) {
            val missingId = R.id.webView
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.webViewProgressBar)
        if (progressBar == null) {
            val missingId = R.id.webViewProgressBar
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        val frameLayout = root as FrameLayout
        // This line is reached only when all three lookups succeed, so the holder never receives a
        // null view.
        return WebViewHolder(statusView, webView, progressBar)
    }
}
