/*
 * Declares the Retrofit calls for the my-products part of the article page: one page head fetch
 * and one paged article list, each taking an optional time slot.
 */
package api.article

import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.response.ArticleDTO
import digital.riag.appsolution.models.response.ArticlePageResponseDTO
import app.error.AppException
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MyProductsApi {
    /**
     * sortBy is non-null here, so callers must always give a sort key. A null timeslotId drops
     * that query parameter.
     */
    @POST("api/v1/articlepage/myProducts/articles")
    suspend fun myProductsArticles(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timeSlotId") timeslotId: String?,
        @Query("sortBy") sortBy: String,
        @Body articleRequest: ArticleRequestDTO?,
    ): ApiResult<AppException, List<ArticleDTO>>

    @POST("api/v1/articlepage/myProducts/head")
    suspend fun myProductsHead(
        @Query("timeSlotId") timeslotId: String?
    ): ApiResult<AppException, ArticlePageResponseDTO>
}
