package app.webview

import app.main.Dispatcher

/**
 * Which pages must not be captured: those of the SSO hosts, which the customer's SSO token opens
 * logged in.
 */
class ScreenshotPolicy(private val urlPolicy: UrlPolicy) {
    fun isBlocked(url: String, appInfo: Dispatcher): Boolean = urlPolicy.isHostAllowed(url, urlPolicy.config.data.ssoHosts)
}
