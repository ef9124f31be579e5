/*
 * One card, whose image, title, subtitle and link may each be null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCardDTO(
    val image: ImageDTO?,
    val title: String?,
    val subtitle: String?,
    val link: LinkDTO?
)
