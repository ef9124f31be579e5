package digital.riag.appsolution.joelogin.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The Joe login page's client: the loading indicator while a page loads, and each navigation
 * offered to the listener first, which takes the one that ends the login.
 */
class JoeLoginWebViewClient(
    private val showLoading: () -> Unit,
    private val hideLoading: () -> Unit,
    private val navigationListener: (String) -> Boolean,
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = showLoading()

    override fun onPageFinished(view: WebView, url: String) = hideLoading()

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        navigationListener(request.url.toString())
}
