/*
 * Declares the Retrofit login call, which posts the credentials as the body and returns the
 * customer or an AppException as an ApiResult.
 */
package app.errors

import app.error.AppException
import retrofit2.http.POST
import digital.riag.appsolution.models.request.CredentialsDTO
import digital.riag.appsolution.models.response.CustomerDTO
import result.ApiResult

interface LoginApi {

    @POST("api/v1/login")
    suspend fun login(@retrofit2.http.Body credentials: CredentialsDTO): ApiResult<AppException, CustomerDTO>
}
