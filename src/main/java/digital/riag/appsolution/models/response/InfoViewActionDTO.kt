/*
 * An action of an info view pairing a required title with a required LinkDTO.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoViewActionDTO(val title: String, val link: LinkDTO)
