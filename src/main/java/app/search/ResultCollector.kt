package app.search

import app.ui3.mergeArticles
import arrow.core.Either
import digital.riag.appsolution.common.exceptions.NetworkException
import info.body.Article
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 expects StateEvent values for search state. Any other kind expects Either results for
 * page state. Any other value type throws ClassCastException.
 */
internal class ResultCollector : FlowCollector<Any?> {
    private val viewModel: ArticleSearchViewModel
    private val kind: Int

    constructor(viewModel: ArticleSearchViewModel, kind: Int) {
        this.viewModel = viewModel
        this.kind = kind
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.mutableSearchState.value = value as StateEvent
            else -> {
                val result = value as Either<*, *>
                if (result is Either.Right) {
                    val articlesList = result.value as List<Article>
                    val currentAppendState = viewModel.pageState.value
                    // New page articles are merged onto those already in page state, so the state
                    // must be reset before a new query starts.
                    val merged = mergeArticles(currentAppendState.articles, articlesList)
                    // Every merged article, including earlier pages, gets canBeAddedToCart =
                    // false.
                    val mapped = merged.map { article ->
                        viewModel.favoritesManager.lookup(article.sku)
                        article.copy(canBeAddedToCart = false)
                    }
                    // isEmptyResult reflects only the latest page. A page of 0 items sets it even
                    // if earlier pages had articles.
                    viewModel.mutablePageState.value = currentAppendState.copy(
                        error = null,
                        articles = mapped,
                        isEmptyResult = articlesList.isEmpty()
                    )
                } else {
                    // Left must hold a NetworkException. The articles already loaded stay
                    // alongside the error.
                    val error = (result as Either.Left<*>).value as NetworkException
                    val currentErrorState = viewModel.pageState.value
                    viewModel.mutablePageState.value = currentErrorState.copy(
                        error = error
                    )
                }
            }
        }
    }
}
