/*
 * Article page response: title and total are required; displayOptions, subcategories and facets
 * fall back to defaults when omitted.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticlePageResponseDTO(
        val title: String,
        val total: Long,
        val displayOptions: DisplayOptionsDTO = DisplayOptionsDTO(),
        val subcategories: List<SubcategoryDTO> = emptyList(),
        val facets: List<FacetDTO> = emptyList()
)
