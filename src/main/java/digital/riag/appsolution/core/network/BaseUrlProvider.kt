package digital.riag.appsolution.core.network

/**
 * The backend's base URL and the gateway's Basic credentials of the current API mode, for the web
 * views that load the backend's own pages (the Joe login). ServerUrlProvider gives both.
 */
interface BaseUrlProvider {
    fun baseUrl(): String

    /** The encoded Basic credentials, sent as they are after "Basic ". */
    fun token(): String?
}
