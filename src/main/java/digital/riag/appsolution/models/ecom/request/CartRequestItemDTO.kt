/*
 * Pairs a sku with a quantity; both are required, non-null fields.
 */
package digital.riag.appsolution.models.ecom.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartRequestItemDTO(
    val sku: String,
    val quantity: Long
)
