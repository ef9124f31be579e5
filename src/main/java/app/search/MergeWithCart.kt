package app.search

import app.cart2.EmptyCart
import app.error.AppException
import app.error.CauseException
import app.state.ReferenceHolder
import app.ui3.mergeArticles
import info.body.Article
import info.body.ArticleSearch
import model.ArticleSearchResult
import paging.ArticlePagingState
import result.ApiFailure
import result.ApiSuccess

/**
 * The search page merged with the cart state, as the cart branch of loadPage needs it: the same
 * steps as mode 0 of ShoppingListMapper, which stays out of the build with the shopping-list
 * category menu it also holds. A success appends the page; the screen shows the result only
 * while the cart is empty of errors (EmptyCart), any other pairing becomes an error state.
 */
internal fun mergeWithCart(viewModel: ArticleSearchViewModel, request: ArticleSearchResult, results: Any?, cartState: Any?): StateEvent {
    if (results is ApiSuccess<*>) {
        val page = results.value as List<Article>
        val current = viewModel.pageState.value as ArticlePagingState
        val merged = page.mergeArticles(current.articles as List<Article>).map { article ->
            ReferenceHolder.getInstance(article.sku)
            Article.copy(article, 0, 0, null, false, 100663295)
        }
        viewModel.mutablePageState.value = ArticlePagingState.copy(current, false, ArrayList(merged), null, page.isEmpty(), 0, 17)
    }
    if (results is ApiSuccess<*> && cartState is EmptyCart) {
        return SuccessState(request, viewModel.mutableArticleSearchState.value as ArticleSearch?)
    }
    val error = (results as? ApiFailure<*>)?.error as AppException?
    if (error != null) {
        viewModel.mutablePageState.value = ArticlePagingState.copy(viewModel.pageState.value as ArticlePagingState, false, null, error, false, 0, 27)
    }
    return ErrorState(error ?: CauseException(Throwable()))
}
