/*
 * Loads articles for one category key and applies each successful page to the view model through
 * MainViewModel.applyPage. A refresh does a single REMOTE fetch. Otherwise a CACHED fetch runs
 * first and a REMOTE fetch always follows, so cached content can be shown and then replaced. Each
 * failure is wrapped in ErrorWithException and passed to accountManager.h. The one exception is a
 * WrappedErrorException from the REMOTE fetch after the cached page succeeded.
 */
package app.article2

import app.error.WrappedErrorException
import app.content3.awaitFirst
import p6.ApiFailure
import p6.ApiSuccess
import app.cart2.EmptyCart
import wm.ArticleKind

/**
 * 文章加载器，用于加载文章列表。
 */
class ArticleLoader(
    private val viewModel: MainViewModel,
    private val categoryKey: String,
    private val isRefresh: Boolean,
) {
    suspend fun load() {
        if (isRefresh) {
            when (val result = fetchArticles(ArticleKind.REMOTE)) {
                is ApiSuccess -> MainViewModel.applyPage(result.value, viewModel)
                is ApiFailure -> viewModel.accountManager.h(ErrorWithException(result.error))
            }
            // Returning here keeps a refresh from also running the cached-then-remote sequence
            // below.
            return
        }
        // 非刷新：先按 CACHED 加载，随后总是再按 REMOTE 加载一次
        when (val cached = fetchArticles(ArticleKind.CACHED)) {
            is ApiSuccess -> {
                MainViewModel.applyPage(cached.value, viewModel)
                when (val result = fetchArticles(ArticleKind.REMOTE)) {
                    is ApiSuccess -> MainViewModel.applyPage(result.value, viewModel)
                    is ApiFailure -> {
                        val error = result.error
                        // 已有内容时忽略包装过的错误
                        if (error !is WrappedErrorException) {
                            viewModel.accountManager.h(ErrorWithException(error))
                        }
                    }
                }
            }
            is ApiFailure -> when (val result = fetchArticles(ArticleKind.REMOTE)) {
                is ApiSuccess -> MainViewModel.applyPage(result.value, viewModel)
                is ApiFailure -> viewModel.accountManager.h(ErrorWithException(result.error))
            }
        }
    }

    // articleCategories 直接获取，其他分类等待设置后按页获取
    private suspend fun fetchArticles(kind: ArticleKind) =
        if (categoryKey == "articleCategories") {
            viewModel.repo.fetch(kind)
        } else {
            val cartState = viewModel.cartManager
            awaitFirst(cartState.settings)
            // The final flag is true only when the cart UI state is anything other than EmptyCart.
            viewModel.repo.fetchPage(
                categoryKey, kind, null, null, null, null, null, null, null, null, null, null, null,
                cartState.uiState.value != EmptyCart,
            )
        }
}
