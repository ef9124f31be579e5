/*
 * Holds a search title and its list of suggestion strings, both non-null.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleSearchConfigDTO(
    val title: String,
    val suggestions: List<String>,
)
