/*
 * Country data for a store finder, read and written through Moshi.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreFinderCountryDTO(
    val code: String,
    val capitalCenter: CoordinateDTO,
    val bounds: List<CoordinateDTO>,
)
