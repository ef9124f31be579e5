package network

import app.error.AppException
import digital.riag.appsolution.models.response.CustomerDTO
import result.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The logged-in customer (by the sid cookie), as the user data refresh reads it. */
interface CustomerApi {
    @GET("api/v1/customer")
    suspend fun getCustomer(@Query("fetchOnlyIfCached") fetchOnlyIfCached: Boolean): ApiResult<AppException, CustomerDTO>
}
