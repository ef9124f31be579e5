/*
 * Holds two required strings, name and mail, tagged ACCOUNT_WIDGET_LOGGED_IN through the
 * ContentPageItemDTO constructor.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountWidgetLoggedInDTO(
    val name: String,
    val mail: String
) : ContentPageItemDTO(ContentItemTypes.ACCOUNT_WIDGET_LOGGED_IN)
