package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/**
 * slidingSpeed has no range check, and images may be empty.
 */
@JsonClass(generateAdapter = true)
data class ImageSliderDTO(
    val images: List<ImageSliderImageDTO>,
    val slidingSpeed: Int,
): ContentContainerItemDTO(ContentItemTypes.IMAGE_SLIDER)
