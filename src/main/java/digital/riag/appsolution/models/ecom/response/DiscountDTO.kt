/*
 * Holds a discount's description and its amount; Moshi generates its adapter.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountDTO(
    val description: String,
    val amount: Double
)
