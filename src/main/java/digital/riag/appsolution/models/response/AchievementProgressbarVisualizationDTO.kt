/*
 * Progress-bar item with required startValue, points, maxNumber and stepSize, plus optional
 * additionalText and an optional customStepSize list. It is tagged
 * ACHIEVEMENT_PROGRESSBAR_VISUALIZATION through ContentContainerItemDTO.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementProgressbarVisualizationDTO(
    val startValue: Long,
    val points: Long,
    val maxNumber: Long,
    val additionalText: String?,
    val stepSize: Int,
    val customStepSize: List<Int>?
) : ContentContainerItemDTO(ContentItemTypes.ACHIEVEMENT_PROGRESSBAR_VISUALIZATION)
