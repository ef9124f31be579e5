package digital.riag.appsolution.models.ecom.request

/**
 * The coordinates sent with an address. It has no generated adapter; the reflective Kotlin
 * adapter factory added last to Moshi reads and writes it.
 */
data class CoordinatesRequestDTO(
    val lat: Double,
    val lng: Double,
)
