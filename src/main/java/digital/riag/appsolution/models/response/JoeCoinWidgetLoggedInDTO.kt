/*
 * Holds coin and voucher counts plus an optional link, passing a fixed item type to its
 * ContentPageItemDTO base.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoeCoinWidgetLoggedInDTO(
        val coins: Int,
        val vouchers: Int,
        val link: LinkDTO?): ContentPageItemDTO(ContentItemTypes.JOE_COIN_WIDGET_LOGGED_IN)
