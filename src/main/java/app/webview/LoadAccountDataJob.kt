/*
 * Collects the account manager's loggedInFlow and passes each emitted value to a WebViewReloader
 * bound to this WebView, URL and headers; run suspends while collection continues.
 */
package app.webview

import android.webkit.WebView
import app.util.observeFlow

class LoadAccountDataJob(
    private val fragment: WebViewFragment,
    private val webView: WebView,
    private val url: String,
    private val headers: Map<String, String>
) {
    suspend fun run() {
        val manager = fragment.accountManager
        observeFlow(manager.loggedInFlow).collect(WebViewReloader(webView, fragment, url, headers))
    }
}
