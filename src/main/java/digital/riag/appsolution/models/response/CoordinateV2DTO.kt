package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/** A point read from the keys lat and long (not lng); both are required. */
@JsonClass(generateAdapter = true)
data class CoordinateV2DTO(
    val lat: Double,
    val long: Double,
)
