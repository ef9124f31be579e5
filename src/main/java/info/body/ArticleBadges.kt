package info.body

/**
 * The badge images of an article, by the corner or place they are shown in.
 */
data class ArticleBadges(
    val topLeft: List<Image>,
    val bottomLeft: List<Image>,
    val prices: List<Image>,
)
