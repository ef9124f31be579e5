/*
 * A whole content page with a required title and an optional item list and info view.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPageDTO(
    val title: String,
    val items: List<ContentPageItemDTO>?,
    val infoView: InfoViewDTO?,
)
