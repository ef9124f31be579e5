package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/** A point as latitude and longitude, read from the keys lat and lng; both are required. */
@JsonClass(generateAdapter = true)
data class CoordinatesDTO(
    val lat: Double,
    val lng: Double,
)
