/*
 * Request body carrying one AddressDTO, serialized by a generated Moshi adapter.
 */
package digital.riag.appsolution.models.request

import com.squareup.moshi.JsonClass

import digital.riag.appsolution.models.response.AddressDTO

@JsonClass(generateAdapter = true)
data class PlasticCardRequestDTO(val address: AddressDTO)
