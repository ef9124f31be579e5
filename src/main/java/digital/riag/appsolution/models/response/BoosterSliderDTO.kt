/*
 * Content item holding a list of boosters and a sliding speed, typed as BOOSTER_SLIDER.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoosterSliderDTO(
    val boosters: List<BoosterDTO>,
    val slidingSpeed: Int
) : ContentContainerItemDTO(ContentItemTypes.BOOSTER_SLIDER)
