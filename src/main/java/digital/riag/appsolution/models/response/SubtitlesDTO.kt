/*
 * Holds two optional subtitle strings, each null when not supplied.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class SubtitlesDTO(
    val subtitle1: String? = null,
    val subtitle2: String? = null,
)
