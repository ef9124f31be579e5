/*
 * Optional-link widget item that passes a fixed type to ContentPageItemDTO.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoeCoinWidgetLoggedOutDTO(
        val link: LinkDTO?) : ContentPageItemDTO(ContentItemTypes.JOE_COIN_WIDGET_LOGGED_OUT)
