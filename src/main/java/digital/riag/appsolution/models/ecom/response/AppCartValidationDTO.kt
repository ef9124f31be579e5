/*
 * Holds a cart's checkout validation state: three readiness flags, failed steps, an optional
 * dialog and error codes, defaulting to false, empty or null.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = false)
data class AppCartValidationDTO(
    val readyToCheckout: Boolean = false,
    val readyToOrder: Boolean = false,
    val readyToFinalize: Boolean = false,
    val failedCheckoutSteps: List<CheckoutStepValidationDTO> = emptyList(),
    val dialog: CheckoutValidationDialogDTO? = null,
    val upstreamErrorCodes: String? = null,
)
