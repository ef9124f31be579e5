/*
 * Holds an info body item of type IMAGE_HORIZONTAL_LIST that carries an ordered list of images.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBodyImageHorizontalList(
    val images: List<ImageDTO>
) : InfoBodyItem(InfoBodyType.IMAGE_HORIZONTAL_LIST)
