/*
 * A content-page item of type CONTENT_CARD_CONTAINER holding a row of cards; only title and link
 * may be null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCardContainerDTO(
    val scrollOrientation: ScrollOrientation,
    val columnCount: Int,
    val cardLayout: ContentCardLayout,
    val cards: List<ContentCardDTO>,
    val title: String?,
    val link: LinkDTO?
) : ContentPageItemDTO(ContentItemTypes.CONTENT_CARD_CONTAINER)
