/*
 * Immutable price summary holding optional amounts and discounts plus a required currency, read
 * and written by AppPriceInfoDTOJsonAdapter; only burnedCoins has a default, so JSON may omit it.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass
import digital.riag.appsolution.models.response.Currency

@JsonClass(generateAdapter = true)
data class AppPriceInfoDTO(
    val totalArticlePrice: Double?,
    val depositFees: Double?,
    val savings: Double?,
    val serviceFees: Double?,
    val total: Double?,
    val totalVat: Double?,
    val currency: Currency,
    val discounts: List<DiscountDTO>?,
    val burnedCoins: Int? = null
)
