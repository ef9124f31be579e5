package app.webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.CustomWebChromeClient

/**
 * The client of the window a page opens without a link: kind 2 hands the first URL the window
 * loads to the chrome client, which opens it outside the web view.
 */
class RedirectWebViewClient(private val chromeClient: CustomWebChromeClient, private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        chromeClient.openExternalUrl(request.url.toString())
        return true
    }
}
