package model

import digital.riag.appsolution.models.response.FacetDTO
import digital.riag.appsolution.models.response.SortingOption
import digital.riag.appsolution.models.response.SubcategoryDTO

/**
 * Head of an article category page: its title, the number of articles, how they are shown,
 * the sort orders offered, and the facets and subcategories to filter by.
 */
data class ArticlePageModel(
    val title: String,
    val total: Int,
    val layout: ArticleLayout,
    val showFilters: Boolean,
    val initialSubcategoryTagCount: Int?,
    val sortings: List<SortingOption>,
    val facets: List<FacetDTO>,
    val subcategories: List<SubcategoryDTO>,
)
