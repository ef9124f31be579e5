/*
 * Holds an accordion's title and text, tagged ACCORDION through its base class.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageAccordionDTO(
    val title: String,
    val text: String,
) : ContentContainerItemDTO(ContentItemTypes.ACCORDION)
