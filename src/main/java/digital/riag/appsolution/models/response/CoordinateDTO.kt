package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/**
 * A point as the backend sends it: x is the longitude and y the latitude.
 */
@JsonClass(generateAdapter = true)
data class CoordinateDTO(
    val x: Double,
    val y: Double,
)
