/*
 * Links an address id to a nullable cart id, plus a required billing flag.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSetAddressRequestDTO(
    val cartId: String?,
    val addressId: Int,
    val deliveryAddressIsBillingAddress: Boolean
)
