/*
 * Describes a tab page: a required title with optional tabs and info view.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class TabPageDTO(
    val title: String,
    val tabs: List<TabItemDTO>?,
    val infoView: InfoViewDTO?,
)
