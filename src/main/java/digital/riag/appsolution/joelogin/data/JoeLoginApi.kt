package digital.riag.appsolution.joelogin.data

import app.error.AppException
import digital.riag.appsolution.models.request.CreateJoeCustomerDTO
import digital.riag.appsolution.models.request.JoeCredentialsDTO
import digital.riag.appsolution.models.response.CustomerDTO
import digital.riag.appsolution.models.response.JoeAuthResponseDTO
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's Joe login calls: the code the Joe login page hands back is exchanged for the app
 * customer linked to the Joe account (or, if none, the Joe account's data), and a Joe account is
 * connected with the app (to the logged-in customer, else to a customer made from its data).
 */
interface JoeLoginApi {
    @POST("api/v1/joe/auth")
    suspend fun auth(@Body credentials: JoeCredentialsDTO): ApiResult<AppException, JoeAuthResponseDTO>

    @POST("api/v1/joe/customer")
    suspend fun connect(
        @Query("recaptchaChallenge") recaptchaChallenge: String,
        @Body customer: CreateJoeCustomerDTO,
    ): ApiResult<AppException, CustomerDTO>
}
