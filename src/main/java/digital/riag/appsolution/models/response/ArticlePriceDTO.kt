/*
 * Holds one article price as read from a JSON response: amounts with display texts, a crossed-out
 * price, discount, validity dates and fees. Only type and currency are non-null; info,
 * lowestPriceText and loyalty default to null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ArticlePriceDTO(
    val amount: Int?,
    val amountText: String?,
    val base: String?,
    val crossed: Int?,
    val crossedText: String?,
    val info: String? = null,
    val discountPercent: Int?,
    val type: PriceType,
    val currency: Currency,
    val validityStart: LocalDate?,
    val validityEnd: LocalDate?,
    val depositFee: Double?,
    val crateDepositFee: CrateDepositFee?,
    val promotionText: String?,
    val lowestPriceText: String? = null,
    val loyalty: LoyaltyPriceDTO? = null,
)
