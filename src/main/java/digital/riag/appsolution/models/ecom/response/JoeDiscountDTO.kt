/*
 * Holds whether a discount is selected, its percent and coins, and an optional trigger article.
 */
package digital.riag.appsolution.models.ecom.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class JoeDiscountDTO(
    val selected: Boolean,
    val percent: Int,
    val coins: Int,
    val triggerArticleId: String?,
)
