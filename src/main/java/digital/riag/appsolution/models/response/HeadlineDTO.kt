/*
 * Holds a headline content item's text, level and alignment.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineDTO(
        val headline: String,
        val headlineType: HeadlineType,
        val textAlignment: TextAlignment
) : ContentContainerItemDTO(type = ContentItemTypes.HEADLINE)
