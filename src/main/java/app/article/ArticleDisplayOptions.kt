package app.article

import digital.riag.appsolution.models.response.SortingOption
import model.ArticleLayout

/** How an article list is shown: its layout, whether filters are offered, the subcategory tags shown at first, a link to all articles, and the sort orders offered. */
data class ArticleDisplayOptions @JvmOverloads constructor(
    val layout: ArticleLayout = ArticleLayout.LIST,
    val showFilters: Boolean = false,
    val initialSubcategoryTagCount: Int? = null,
    val viewAllLink: String? = null,
    val sortings: List<SortingOption> = emptyList(),
)
