/*
 * Collects search flows into the view model's state. Kind 0 publishes each value as the search
 * state, as the cart-merged results. Every other kind reads each value as an API result and folds
 * it into the paging state, either appending articles or recording an error. Loaded articles are
 * never dropped by an error.
 */
package app.search

import app.ui3.mergeArticles
import result.ApiResult
import result.ApiSuccess
import result.ApiFailure
import app.error.AppException
import app.state.ReferenceHolder
import paging.ArticlePagingState
import info.body.Article
import kotlinx.coroutines.flow.FlowCollector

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
                // Values for these kinds must be ApiResult. Any result that is not ApiSuccess is
                // treated as an ApiFailure.
                val result = value as ApiResult<*, *>
                if (result is ApiSuccess) {
                    val articlesList = result.value as List<Article>
                    // The page state must already hold an ArticlePagingState, which loadPage sets
                    // before collecting.
                    val currentAppendState = viewModel.pageState.value as ArticlePagingState
                    // The new page is merged with the articles already in the state, so each page
                    // grows the list rather than replacing it.
                    val merged = articlesList.mergeArticles(currentAppendState.articles as List<Article>)
                    val mapped = merged.map { article ->
                        ReferenceHolder.getInstance(article.sku)
                        Article.copy(article, 0, 0, null, null, 133169151)
                    }
                    // The copy gets false, the merged list, a null error, and whether the fetched
                    // page came back empty.
                    viewModel.mutablePageState.value = ArticlePagingState.copy(currentAppendState,
                        false,
                        ArrayList(mapped),
                        null, articlesList.isEmpty(), 0, 17
                    )
                } else {
                    // Left must hold an AppException. The articles already loaded stay
                    // alongside the error.
                    val error = (result as ApiFailure<*>).error as AppException
                    val currentErrorState = viewModel.pageState.value as ArticlePagingState
                    // The article list argument is null here, which is how the articles already
                    // loaded stay alongside the error.
                    viewModel.mutablePageState.value = ArticlePagingState.copy(currentErrorState, false, null,
                        error, false, 0, 27
                    )
                }
            }
        }
    }
}
