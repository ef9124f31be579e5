/*
 * Moshi-mapped body: optional cartId plus a required, non-null delivery address.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartDeliveryAddressRequestDTO(
    val cartId: String?,
    val deliveryAddress: AddressRequestDTO,
)
