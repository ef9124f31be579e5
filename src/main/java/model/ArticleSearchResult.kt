package model

/**
 * Head of a search: how many articles match the term and how they are laid out.
 */
data class ArticleSearchResult(
    val totalCount: Int,
    val layout: ArticleLayout,
)
