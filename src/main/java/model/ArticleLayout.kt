package model

/**
 * How a list of articles is laid out on screen.
 */
enum class ArticleLayout {
    GRID,
    LIST,
    SLIDER,
}
