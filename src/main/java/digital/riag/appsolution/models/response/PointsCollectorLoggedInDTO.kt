/*
 * Logged-in points collector content item, read by its own JSON adapter. Its item type is fixed to
 * POINTS_COLLECTOR_LOGGED_IN and is never read from the JSON.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsCollectorLoggedInDTO(
    val headline: String,
    val description: String,
    val pointsLabel: String,
    val mode: PointsCollectorMode,
    val points: Int,
    val limit: Int?,
    val pointIcon: ImageDTO?,
    val limitReachedIcon: ImageDTO?,
    val link: LinkDTO?
) : ContentPageItemDTO(type = ContentItemTypes.POINTS_COLLECTOR_LOGGED_IN)
