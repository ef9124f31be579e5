/*
 * Wraps one required distribution address, a CartAddressDTO, for JSON conversion by Moshi.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.CartAddressDTO

@JsonClass(generateAdapter = true)
data class EarliestTimeSlotRequestDTO(
    val distributionAddress: CartAddressDTO
)
