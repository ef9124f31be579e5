/*
 * Declares the Retrofit calls for the article page: a search header lookup, a page head request
 * and a paged article list. Each suspend call returns an ApiResult typed with AppException and the
 * response DTO.
 */
package api.article

import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.response.ArticleDTO
import digital.riag.appsolution.models.response.ArticlePageResponseDTO
import digital.riag.appsolution.models.response.SearchHeadDTO
import app.error.AppException
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ArticlePageApi {
    @GET("api/v1/articlePage/searchHead")
    suspend fun searchHead(
        @Query("term") term: String? = null,
        @Query("storeId") storeId: String? = null
    ): ApiResult<AppException, SearchHeadDTO>

    @POST("api/v2/articlepage/head")
    suspend fun articlePageHead(
        @Query("categorySlug") slug: String?,
        @Query("codename") codename: String?,
        @Query("timeSlotId") timeSlotId: String?,
        @Body articleRequest: ArticleRequestDTO,
    ): ApiResult<AppException, ArticlePageResponseDTO>

    /**
     * page and pageSize are non-null Ints, so they are always sent. sortBy and term default to
     * null and are dropped when unset.
     */
    @POST("api/v1/articlepage/articles")
    suspend fun articles(
        @Query("categorySlug") slug: String?,
        @Query("codename") codename: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortBy") sortBy: String? = null,
        @Query("term") term: String? = null,
        @Query("timeSlotId") timeSlotId: String?,
        @Body articleRequest: ArticleRequestDTO?,
    ): ApiResult<AppException, List<ArticleDTO>>

}
