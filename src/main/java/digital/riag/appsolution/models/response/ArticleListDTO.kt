/*
 * Holds an article list with its scroll orientation, optional title and link, and passes
 * ARTICLE_LIST to its ContentPageItemDTO parent.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleListDTO(
    val scrollOrientation: ScrollOrientation,
    val articles: List<ArticleDTO>,
    val title: String?,
    val link: LinkDTO?
) : ContentPageItemDTO(ContentItemTypes.ARTICLE_LIST)
