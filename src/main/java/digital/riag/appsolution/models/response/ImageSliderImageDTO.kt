/*
 * Pairs one required image with an optional link, for use as a slider entry.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSliderImageDTO(
    val image: ImageDTO,
    val link: LinkDTO?
)
