/*
 * A content-page item typed MENU_ITEM, in which text and style are required and the other fields
 * may be null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemDTO(
    val text: String,
    val detail: String?,
    val icon: ImageDTO?,
    val link: LinkDTO?,
    val style: MenuItemStyle
) : ContentPageItemDTO(ContentItemTypes.MENU_ITEM)
