/*
 * Pairs a nullable cart id with a required street address and coordinates, converted to JSON by
 * Moshi.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSetServiceAddressRequestDTO(
    val cartId: String?,
    val city: String,
    val zip: String,
    val streetName: String,
    val streetNumber: String,
    val lat: Double,
    val lng: Double)
