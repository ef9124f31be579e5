package network

import app.error.AppException
import digital.riag.appsolution.models.response.ConfigDTO
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's configuration: store finder, force update, content pages to pre-cache, search, shopping list. */
interface ConfigApi {
    /** A null app version is left out of the query. */
    @GET("api/v1/config")
    suspend fun getConfig(@Query("appVersion") appVersion: String?): ApiResult<AppException, ConfigDTO>
}
