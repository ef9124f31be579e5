package appconfig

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
}
