/*
 * The result of an address validation, with an optional success string and an optional error view;
 * both default to null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.InfoViewDTO

@JsonClass(generateAdapter = true)
data class AddressValidationResultDTO(
    val success: String? = null,
    val error: InfoViewDTO? = null,
)
