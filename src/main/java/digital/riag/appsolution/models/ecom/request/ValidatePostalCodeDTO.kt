/*
 * Request body with two required strings: country code and postal code.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePostalCodeDTO(
    val countryCode: String,
    val postalCode: String,
)
