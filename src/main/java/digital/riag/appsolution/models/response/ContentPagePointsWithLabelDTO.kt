/*
 * Holds a points value, kept as a string, together with its label text.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPagePointsWithLabelDTO(
    val points: String,
    val text: String,
) : ContentContainerItemDTO(ContentItemTypes.POINTS_WITH_LABEL)
