/*
 * Holds one optional link, tagged ACCOUNT_WIDGET_LOGGED_OUT through the ContentPageItemDTO
 * constructor.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountWidgetLoggedOutDTO(
    val link: LinkDTO?
) : ContentPageItemDTO(ContentItemTypes.ACCOUNT_WIDGET_LOGGED_OUT)
