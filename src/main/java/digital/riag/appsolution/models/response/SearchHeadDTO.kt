package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

/** The head of a search result: the number of matching articles and the layout to show them in. */
@JsonClass(generateAdapter = true)
data class SearchHeadDTO(
    val total: Long,
    val articleLayout: ArticleLayoutDTO?,
)
