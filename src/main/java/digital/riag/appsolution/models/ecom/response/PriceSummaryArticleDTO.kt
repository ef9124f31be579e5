/*
 * An article line holding amount, name and price, all as strings.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceSummaryArticleDTO(
    val amount: String,
    val name: String,
    val price: String,
)
