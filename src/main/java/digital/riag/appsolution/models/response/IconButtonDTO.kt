/*
 * Holds an icon button content item: its label, its icon and an optional link.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconButtonDTO(
        val text: String,
        val icon: ImageDTO,
        val link: LinkDTO?
) : ContentContainerItemDTO(type = ContentItemTypes.ICON_BUTTON)
