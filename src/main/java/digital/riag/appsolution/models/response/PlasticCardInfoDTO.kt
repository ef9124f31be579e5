/*
 * Holds a plastic card's state, with address and info view defaulting to null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlasticCardInfoDTO(
    val state: PlasticCardState,
    val address: AddressDTO? = null,
    val infoView: InfoViewDTO? = null
)
