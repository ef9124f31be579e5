/*
 * A named category with a slug and its articles, which default to an empty list when not given.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubcategoryDTO(
    val name: String,
    val slug: String,
    val articles: List<ArticleDTO> = emptyList()
)
