package article

/**
 * Who asks for the app config; the config request carries it by its name.
 */
enum class ArticleKind {
    SEARCH_EAN,
}
