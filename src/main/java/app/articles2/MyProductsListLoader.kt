package app.articles2

import digital.riag.appsolution.models.request.ArticleRequestDTO
import info.body.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import cartstate.CartReadiness
import result.ApiResult

class MyProductsListLoader(
    val repository: MyProductsRepository,
    val articleRequest: ArticleRequestDTO,
    val page: Int,
    val query: String,
) {
    /**
     * Emits exactly one result per call, success or failure, into the collector.
     */
    suspend fun load(flowCollector: FlowCollector<ApiResult<List<Article>>?>) {
        // Keeps sizeGroupAttribute and nulls the second property; the stored request is not
        // modified.
        val currentArticleRequest = articleRequest.copy(articleRequest.sizeGroupAttribute, null)
        CartReadiness.check(repository.cartManager.sideEffects.first())

        // Requests a page of 24 articles, after cart readiness has been checked.
        val result = when (val apiResult = repository.myProductsApi.myProductsArticles(
            page,
            24,
            null,
            query,
            currentArticleRequest,
        )) {
            is ApiResult.Success -> {
                // Articles carry the hash of the original request, not the copy sent.
                val articleList = apiResult.data.map { articleDTO ->
                    repository.articleMapper.toDomain(articleDTO).copy(creationHash = articleRequest.hashCode())
                }
                ApiResult.Success(articleList)
            }
            is ApiResult.Failure -> {
                apiResult
            }
        }

        flowCollector.emit(result)
    }
}
