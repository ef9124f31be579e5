/*
 * A button item with required text and style and an optional link.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageButtonDTO(
    val text: String,
    val style: ButtonStyle,
    val link: LinkDTO?
) : ContentPageItemDTO(ContentItemTypes.BUTTON)
