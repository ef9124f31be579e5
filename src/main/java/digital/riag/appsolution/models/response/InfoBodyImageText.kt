/*
 * An info body element that pairs an optional title with one image.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBodyImageText(
    val title: String?,
    val image: ImageDTO
) : InfoBodyItem(InfoBodyType.IMAGE_TEXT)
