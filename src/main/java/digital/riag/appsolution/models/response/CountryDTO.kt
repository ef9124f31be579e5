/*
 * Response model with a country code, a country name and an isEu flag.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDTO(
    val countryCode: String,
    val countryName: String,
    val isEu: Boolean
)
