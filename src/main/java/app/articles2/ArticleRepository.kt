/*
 * Loads article lists, article page headers and search headers from ArticlePageApi and maps them
 * into domain models. The list and page calls first wait for the first cart state and pass it to
 * CartReadiness.check; the search call skips that step. A success is converted through
 * ArticleDtoMapper or ArticlePageResponseMapper, and a failure is returned unchanged, so callers
 * always get an ApiResult.
 */
package app.articles2

import digital.riag.appsolution.models.request.ArticleRequestDTO
import api.article.ArticlePageApi
import data.mapper.ArticleDtoMapper
import info.body.Article
import app.cart2.CartStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import cartstate.CartReadiness
import model.ArticleLayout
import model.ArticlePageModel
import model.ArticleSearchResult
import page.ArticlePageResponseMapper
import result.ApiResult
import result.ApiFailure
import result.ApiSuccess
import app.error.AppException

class ArticleRepository(
    val articlePageApi: ArticlePageApi,
    val articleMapper: ArticleDtoMapper,
    val articlePageResponseMapper: ArticlePageResponseMapper,
    val cartManager: CartStateHolder,
) {

    fun articleList(
        searchQuery: String? = null,
        field: String? = null,
        searchArticleValue: String? = null,
        sorter: String? = null,
        articleRequest: ArticleRequestDTO = ArticleRequestDTO(facets = emptyList()),
        page: Int,
    ): Flow<ApiResult<AppException, List<Article>>> {
        // The flow is cold, so nothing is requested until it is collected. Each collection repeats
        // the cart check and the request and emits exactly one result.
        return flow {
            // The request is copied with its facets kept and null as the second copy argument.
            // This copy goes to the API, while the caller's unmodified request still supplies the
            // hash code below.
            val currentArticleRequest = articleRequest.copy(articleRequest.facets, null)
            CartReadiness.check(cartManager.state.first())
            // The page size is fixed at 24 per request, and page is forwarded as given.
            when (val apiResult = articlePageApi.articles(
                searchQuery,
                field,
                page,
                24,
                sorter,
                searchArticleValue,
                null,
                currentArticleRequest
            )) {
                is ApiSuccess -> {
                    // Each DTO is mapped to the domain and then passed to Article.copy together
                    // with the hash code of the caller's original request.
                    val articleList = apiResult.value.map { articleDTO ->
                        Article.copy(articleMapper.toDomain(articleDTO), 0, 0, articleRequest.hashCode(), null, 125829119)
                    }
                    emit(ApiSuccess(articleList))
                }
                is ApiFailure -> {
                    emit(apiResult)
                }
            }
        }
    }

    suspend fun fetchArticlePage(
        articleFamily: String?,
        baseColor: String?,
        articleRequest: ArticleRequestDTO
    ): ApiResult<AppException, ArticlePageModel?> {
        val currentArticleRequest = articleRequest.copy(articleRequest.facets, null)
        CartReadiness.check(cartManager.state.first())
        return when (val apiResult = articlePageApi.articlePageHead(
            articleFamily,
            baseColor,
            null,
            currentArticleRequest
        )) {
            is ApiSuccess -> {
                ApiSuccess(articlePageResponseMapper.toArticlePage(apiResult.value))
            }

            is ApiFailure -> {
                apiResult
            }
        }
    }

    suspend fun fetchSearchResult(
        searchQuery: String,
    ): ApiResult<AppException, ArticleSearchResult?> {
        return when (val apiResult = articlePageApi.searchHead(
            searchQuery,
            null,
        )) {
            is ApiSuccess -> {
                // The total is converted to Int, and the layout falls back to ArticleLayout.LIST
                // when the mapper returns null.
                ApiSuccess(
                    ArticleSearchResult(
                        apiResult.value.total.toInt(),
                        articlePageResponseMapper.toArticleLayout(apiResult.value.articleLayout) ?: ArticleLayout.LIST
                    )
                )
            }

            is ApiFailure -> {
                apiResult
            }
        }
    }
}
