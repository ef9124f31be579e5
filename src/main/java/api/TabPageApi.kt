package api

import app.error.AppException
import digital.riag.appsolution.models.response.TabPageDTO
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/** Tab pages: a title and tabs, each naming the content page it shows. */
interface TabPageApi {
    @GET("api/v1/tabpage")
    suspend fun getTabPage(@Query("name") name: String): ApiResult<AppException, TabPageDTO>
}
