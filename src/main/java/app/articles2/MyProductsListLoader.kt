/*
 * Loads one page from MyProductsApi and emits it as a single result. It implements the suspend
 * collector function type, so an instance can be handed straight to a flow builder. invoke
 * delegates to load, which waits for the first cart state and checks it, then requests the page.
 * On success it maps each article and emits the list; on failure it emits the failure unchanged.
 */
package app.articles2

import digital.riag.appsolution.models.request.ArticleRequestDTO
import info.body.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import cartstate.CartReadiness
import result.ApiResult
import result.ApiFailure
import result.ApiSuccess
import app.error.AppException

class MyProductsListLoader(
    val repository: MyProductsRepository,
    val articleRequest: ArticleRequestDTO,
    val page: Int,
    val query: String,
) : suspend (FlowCollector<ApiResult<AppException, List<Article>>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResult<AppException, List<Article>>?>) = load(collector)

    suspend fun load(flowCollector: FlowCollector<ApiResult<AppException, List<Article>>?>) {
        val currentArticleRequest = articleRequest.copy(articleRequest.facets, null)
        CartReadiness.check(repository.cartManager.state.first())

        // The page size is fixed at 24. The query and the copied request, with null as its second
        // copy argument, go to the API.
        val result = when (val apiResult = repository.myProductsApi.myProductsArticles(
            page,
            24,
            null,
            query,
            currentArticleRequest,
        )) {
            is ApiSuccess -> {
                // The hash code passed to Article.copy comes from the original request, not from
                // the copy.
                val articleList = apiResult.value.map { articleDTO ->
                    Article.copy(repository.articleMapper.toDomain(articleDTO), 0, 0, articleRequest.hashCode(), null, 125829119)
                }
                ApiSuccess(articleList)
            }
            is ApiFailure -> {
                apiResult
            }
        }

        flowCollector.emit(result)
    }
}
