/*
 * Describes a checkout validation dialog: a required message, a primary action and that action's
 * button label.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CheckoutValidationDialogDTO(
    val message: String,
    val primaryAction: CheckoutValidationDialogActionDTO,
    val primaryButtonText: String,
)
