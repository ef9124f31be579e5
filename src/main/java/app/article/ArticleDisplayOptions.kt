package app.article

import model.ArticleLayout

/** How an article list is shown: its layout, whether filters are offered, the subcategory tags shown at first, and a link to all articles. */
data class ArticleDisplayOptions @JvmOverloads constructor(
    val layout: ArticleLayout = ArticleLayout.LIST,
    val showFilters: Boolean = false,
    val initialSubcategoryTagCount: Int? = null,
    val viewAllLink: String? = null,
)
