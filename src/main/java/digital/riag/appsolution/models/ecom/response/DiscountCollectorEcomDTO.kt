/*
 * Holds a title, a coin count and a list of discounts; Moshi generates no adapter for it.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class DiscountCollectorEcomDTO(
    val title: String,
    val joeCoins: Int,
    val discounts: List<JoeDiscountDTO>
)
