package app.ui3

import info.body.Article

fun List<Article>.mergeArticles(loadedArticles: List<Article>): List<Article> {
    // Values from already loaded articles take precedence over the ones in this list
    val merged = map { article ->
        val quantity = loadedArticles.firstOrNull { it.sku == article.sku }?.quantity
        val isFavorite = loadedArticles.firstOrNull { it.sku == article.sku }?.isFavorite
        Article.copy(article,
            quantity ?: article.quantity, 0, null,
            isFavorite ?: article.isFavorite, 100630527
        )
    }

    // Loaded articles missing from this list are kept and placed first, so the result is those
    // followed by this list in its own order; duplicates by id never appear twice.
    val onlyLoaded = loadedArticles.filter { loaded -> none { loaded.sku == it.sku } }

    return onlyLoaded + merged
}
