package config

/**
 * The shop's e-commerce configuration (services offered, service selection, app rating, labels),
 * fetched from the backend when the app starts.
 */
interface EcomConfigRepo {
    suspend fun fetchConfig()
}
