/*
 * Carries required points and text plus an optional image, tagged ACHIEVEMENT_CIRCLE_VISUALIZATION
 * through the ContentContainerItemDTO constructor.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementCircleVisualizationDTO(
    val points: Long,
    val text: String,
    val image: ImageDTO?
) : ContentContainerItemDTO(ContentItemTypes.ACHIEVEMENT_CIRCLE_VISUALIZATION)
