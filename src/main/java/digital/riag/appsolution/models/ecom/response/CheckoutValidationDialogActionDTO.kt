/*
 * Lists the actions a checkout validation dialog's primary button can trigger.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CheckoutValidationDialogActionDTO {
    DISMISS,
    GO_TO_CART
}
