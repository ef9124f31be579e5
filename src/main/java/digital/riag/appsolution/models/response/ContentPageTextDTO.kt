/*
 * Response content item carrying one text string, typed as ContentItemTypes.TEXT.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageTextDTO(
    val text: String
) : ContentContainerItemDTO(ContentItemTypes.TEXT)
