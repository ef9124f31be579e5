/*
 * Holds a percent and a coins value with an optional voucher, and passes DISCOUNT to its parent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountDTO(
        val percent: Int,
        val coins: Int,
        val voucher: DiscountCollectorVoucherDTO?
) : ContentPageItemDTO(ContentItemTypes.DISCOUNT)
