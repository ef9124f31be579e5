package app.account

import android.webkit.CookieManager
import network.CookieConfig

/** Removes the web view's cookies, the session cookie shared with the cookie domains among them. */
fun CookieConfig.clearCookies() {
    CookieManager.getInstance().removeAllCookies(null)
}
