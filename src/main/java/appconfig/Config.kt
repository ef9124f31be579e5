package appconfig

import android.content.Context
import cz.penny.app.R

/**
 * The web view's configuration: the hosts of the app's own pages, which get the app's user agent
 * and the basic-auth credentials, and the SSO partner hosts, which get the sso_auth token made with
 * ssoKey and ssoSecret.
 */
class Config(@JvmField val data: Data) {

    class Data(
        @JvmField val allowedHosts: List<String>,
        @JvmField val ssoHosts: List<String>,
        @JvmField val ssoKey: String?,
        @JvmField val ssoSecret: String?,
        @JvmField val credentials: Credentials,
    )

    companion object {
        /** The app's web view configuration, from its resources. */
        @JvmStatic
        fun fromResources(context: Context) = Config(
            Data(
                allowedHosts = context.resources.getStringArray(R.array.webview_allowed_hosts).toList(),
                ssoHosts = context.resources.getStringArray(R.array.webview_sso_hosts).toList(),
                ssoKey = context.getString(R.string.webview_sso_key),
                ssoSecret = context.getString(R.string.webview_sso_secret),
                credentials = Credentials(context.getString(R.string.webview_auth_user), context.getString(R.string.webview_auth_password)),
            )
        )
    }
}
