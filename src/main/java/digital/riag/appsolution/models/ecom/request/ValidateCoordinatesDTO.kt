package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

/** Coordinates sent to have the delivery area checked; both required. */
@JsonClass(generateAdapter = true)
data class ValidateCoordinatesDTO(
    val lat: Double,
    val lng: Double,
)
