/*
 * Moshi-mapped body: optional cartId plus a required, non-null billing address.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartBillingAddressRequestDTO(
    val cartId: String?,
    val billingAddress: AddressRequestDTO,
)
