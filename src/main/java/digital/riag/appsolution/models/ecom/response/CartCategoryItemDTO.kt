/*
 * Pairs an optional name with a required list of cart items.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartCategoryItemDTO(
    val name: String?,
    val items: List<CartItemDTO>
)
