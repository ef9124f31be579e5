/*
 * Chrome client for a WebView in WebViewFragment that routes new-window requests and geolocation
 * prompts. onCreateWindow inspects the tapped element's hit test and does one of three things: it
 * hands a fresh WebView to the window transport, asks for the link href asynchronously through
 * UrlMessageHandler on the main looper, or opens the link through openExternalUrl. Geolocation is
 * granted, refused, or deferred to the fragment's permission launcher, depending on
 * locationEnabled and the current fine-location permission.
 */
package app.webview

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import logging.Logger
import app.ui.getColorCompat
import app.ui.resolveColorAttr
import app.webclient.RedirectWebViewClient
import cz.penny.app.R

class CustomWebChromeClient(
    val fragment: WebViewFragment,
    val locationEnabled: Boolean
) : WebChromeClient() {

    /**
     * Always returns true, so WebView treats every window request as handled here, whichever
     * branch runs.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val hitTestResult = view.hitTestResult
        val extra = hitTestResult.extra
        if (extra == null || extra.length == 0) {
            // No href found, open the window in a new WebView
            val newWebView = WebView(fragment.requireContext())
            newWebView.webViewClient = RedirectWebViewClient(this, 2)
            // Set the new WebView and send the message
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.setWebView(newWebView)
            resultMsg.sendToTarget()
        } else if (hitTestResult.type == 8) {
            // Request href from the click
            val message = Message.obtain()
            // The handler's callback receives the href reply on the main thread once
            // requestFocusNodeHref fills and sends this message.
            message.target = Handler(Looper.getMainLooper(), UrlMessageHandler(this))
            view.requestFocusNodeHref(message)
        } else {
            // Any other hit type with a non-empty extra uses that extra directly as the URL to
            // open.
            openExternalUrl(extra)
        }
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        if (locationEnabled) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // Permission already granted, grant geolocation permission
                callback.invoke(origin, true, true)
            } else {
                // Permission not granted, request permission
                fragment.geolocationOrigin = origin
                // Origin and callback are kept on the fragment before the launch, because the
                // launcher only receives the permission string.
                fragment.geolocationCallback = callback
                fragment.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            }
        } else {
            // Geolocation not enabled, deny request
            callback.invoke(origin, false, true)
        }
    }

    /**
     * Returns Unit once the URL is handled or a Custom Tab is launched, and null after logging any
     * exception, such as requireContext failing on a detached fragment.
     */
    fun openExternalUrl(url: String): Unit? =
        try {
            val ctx = fragment.requireContext()

            // First try the fragment's own URL handling, then fall back to Custom Tabs
            if (!fragment.viewModel.handleExternalUri(ctx, Uri.parse(url))) {
                // ORing in 0xFF000000 forces full alpha, so a resolved 0x80FFFFFF becomes
                // 0xFFFFFFFF; the divider color is used exactly as resolved.
                val backgroundColor = 0xFF000000.toInt() or ctx.getColorCompat(R.color.white)
                val toolbarColor = 0xFF000000.toInt() or ctx.resolveColorAttr(R.attr.colorPrimary)
                val dividerColor = ctx.getColorCompat(R.color.outline)
                val colorScheme = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(toolbarColor)
                    .setNavigationBarColor(backgroundColor)
                    .setNavigationBarDividerColor(dividerColor)
                    .build()
                CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(colorScheme)
                    .setShowTitle(true)
                    .build()
                    .launchUrl(ctx, Uri.parse(url))
            }
            Unit
        } catch (e: Exception) {
            Logger.error(e, "safe called with exception: ")
            null
        }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
