package article

import app.error.AppException
import digital.riag.appsolution.models.request.ArticleDetailsRequestDTO
import digital.riag.appsolution.models.response.ArticleDetailDTO
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The article detail service of the article detail component (ProvidersFactory kind 0). */
interface ApiService {
    /** The detail of the article with the given sku; the body carries the distribution address. */
    @POST("api/v1/articledetail")
    suspend fun articleDetail(
        @Query("sku") sku: String,
        @Query("timeSlotId") timeSlotId: String?,
        @Body request: ArticleDetailsRequestDTO,
    ): ApiResult<AppException, ArticleDetailDTO>
}
