/*
 * Logged-out points collector item with two texts and an optional link; its type is fixed to
 * POINTS_COLLECTOR_LOGGED_OUT.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsCollectorLoggedOutDTO(
    val headline: String,
    val description: String,
    val link: LinkDTO?
): ContentPageItemDTO(type = ContentItemTypes.POINTS_COLLECTOR_LOGGED_OUT)
