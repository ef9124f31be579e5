/*
 * Flags whether the delivery and billing addresses match and whether the delivery address is a
 * half address.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ClientHelpersDTO(
    val deliveryAndBillingAddressAreSame: Boolean,
    val deliveryAddressIsHalfAddress: Boolean,
)
