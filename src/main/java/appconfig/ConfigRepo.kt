package appconfig

import android.content.Context
import cz.penny.app.R

/**
 * The web view's cookie settings: the domains the app's session cookie is shared with, so its
 * pages open logged in.
 */
class ConfigRepo(@JvmField val settings: Settings) {

    class Settings(@JvmField val domains: List<String>)

    companion object {
        @JvmStatic
        fun fromResources(context: Context) =
            ConfigRepo(Settings(context.resources.getStringArray(R.array.webview_cookie_domains).toList()))
    }
}
