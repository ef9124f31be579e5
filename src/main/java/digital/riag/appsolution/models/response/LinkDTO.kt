/*
 * Describes a link: a required URL, how it opens (WEBVIEW unless given) and an optional title.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkDTO(
    val url: String,
    val linkOpeningOption: LinkOpeneningOptionDTO = LinkOpeneningOptionDTO.WEBVIEW,
    val webViewTitle: String? = null
)
