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
        articleRequest: ArticleRequestDTO = ArticleRequestDTO(sizeGroupAttribute = emptyList()),
        page: Int,
    ): Flow<ApiResult<List<Article>>> {
        // A cold flow: nothing is requested until collected, and each collection repeats the whole
        // request.
        return flow {
            // Keeps sizeGroupAttribute and sets the second property to null; the caller's request
            // object is not modified.
            val currentArticleRequest = articleRequest.copy(articleRequest.sizeGroupAttribute, null)
            // Suspends until the cart holder emits its first side effect and passes it to
            // CartReadiness.check before any request.
            CartReadiness.check(cartManager.sideEffects.first())
            // Requests a page of 24 articles; page and filters are passed through as given.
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
                is ApiResult.Success -> {
                    // Each article is stamped with the hash of the caller's original request, not
                    // of the copy sent to the API.
                    val articleList = apiResult.data.map { articleDTO ->
                        articleMapper.toDomain(articleDTO).copy(creationHash = articleRequest.hashCode())
                    }
                    emit(ApiResult.Success(articleList))
                }
                is ApiResult.Failure -> {
                    // Failures are emitted as values rather than thrown, so the flow completes
                    // after one emission.
                    emit(apiResult)
                }
            }
        }
    }

    suspend fun fetchArticlePage(
        articleFamily: String,
        baseColor: String,
        articleRequest: ArticleRequestDTO
    ): ApiResult<ArticlePageModel?> {
        // Same request copy and cart readiness wait as in articleList.
        val currentArticleRequest = articleRequest.copy(articleRequest.sizeGroupAttribute, null)
        CartReadiness.check(cartManager.sideEffects.first())
        return when (val apiResult = articlePageApi.articlePageHead(
            articleFamily,
            baseColor,
            null,
            currentArticleRequest
        )) {
            is ApiResult.Success -> {
                // The mapper may yield null, which is why the success value is nullable.
                ApiResult.Success(articlePageResponseMapper.toArticlePage(apiResult.data))
            }

            is ApiResult.Failure -> {
                apiResult
            }
        }
    }

    /**
     * Unlike the other calls, this one does not wait for cart readiness.
     */
    suspend fun fetchSearchResult(
        searchQuery: String,
    ): ApiResult<ArticleSearchResult?> {
        return when (val apiResult = articlePageApi.searchHead(
            searchQuery,
            null,
        )) {
            is ApiResult.Success -> {
                // A layout the mapper cannot map falls back to ArticleLayout.LIST.
                ApiResult.Success(
                    ArticleSearchResult(
                        apiResult.data.total.toInt(),
                        articlePageResponseMapper.toArticleLayout(apiResult.data.articleLayout) ?: ArticleLayout.LIST
                    )
                )
            }

            is ApiResult.Failure -> {
                apiResult
            }
        }
    }
}
