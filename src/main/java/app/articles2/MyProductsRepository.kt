/*
 * Fetches the products page header from MyProductsApi after waiting for the first cart state and
 * passing it to CartReadiness.check. A success is mapped through ArticlePageResponseMapper into an
 * ArticlePageModel, and a failure is returned unchanged. Its API, mapper and cart holder are
 * public so MyProductsListLoader can reuse them.
 */
package app.articles2

import app.cart2.CartStateHolder
import data.mapper.ArticleDtoMapper
import api.article.MyProductsApi
import kotlinx.coroutines.flow.first
import cartstate.CartReadiness
import model.ArticlePageModel
import page.ArticlePageResponseMapper
import result.ApiResult
import result.ApiFailure
import result.ApiSuccess
import app.error.AppException

class MyProductsRepository constructor(
    val myProductsApi: MyProductsApi,
    val articleMapper: ArticleDtoMapper,
    val articlePageResponseMapper: ArticlePageResponseMapper,
    val cartManager: CartStateHolder,
) {
    suspend fun fetchMyProductsPage(): ApiResult<AppException, ArticlePageModel?> {

        CartReadiness.check(cartManager.state.first())

        return when (val apiResult = myProductsApi.myProductsHead(null)) {
            is ApiSuccess -> {
                ApiSuccess(articlePageResponseMapper.toArticlePage(apiResult.value))
            }

            is ApiFailure -> {
                apiResult
            }
        }
    }
}
