/*
 * Three lists of badge images, each left empty when its JSON key is absent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgesDTO(
    val topLeft: List<ImageDTO> = emptyList(),
    val bottomLeft: List<ImageDTO> = emptyList(),
    val prices: List<ImageDTO> = emptyList()
)
