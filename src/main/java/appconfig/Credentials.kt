package appconfig

/** User name and password the web view answers an HTTP auth request of an allowed host with. */
class Credentials(@JvmField val username: String, @JvmField val password: String)
