package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/** A store's position: x is the longitude and y the latitude; both are required. */
@JsonClass(generateAdapter = true)
data class CoordinateDTO(
    val x: Double,
    val y: Double,
)
