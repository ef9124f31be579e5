/*
 * Pairs a checkout step with an optional message that defaults to null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CheckoutStepValidationDTO(
    val step: CheckoutStep,
    val message: String? = null,
)
