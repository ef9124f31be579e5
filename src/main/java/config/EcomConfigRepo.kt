package config

/**
 * The shop's e-commerce configuration (services offered, service selection, app rating, labels),
 * fetched from the backend when the app starts.
 */
interface EcomConfigRepo {
    suspend fun fetchConfig()

    /** The app-rating settings of the loaded configuration; null while none is loaded. */
    val appRating: digital.riag.appsolution.models.ecom.response.AppRatingDTO? get() = null
}
