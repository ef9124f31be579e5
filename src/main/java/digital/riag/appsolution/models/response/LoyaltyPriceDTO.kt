/*
 * Holds one loyalty price read from JSON, with all five fields required and non-null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPriceDTO(
    val amount: Int,
    val amountText: String,
    val base: String,
    val info: String,
    val showAsMainPrice: Boolean
)
