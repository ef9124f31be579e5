/*
 * Holds an image reference: a URL, a resizable flag, and optional description, width and height,
 * all defaulting to null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDTO(
    val url: String,
    val resizable: Boolean,
    val contentDescription: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
