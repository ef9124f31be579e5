package app.errors

import app.error.AppException
import co.o_2
import digital.riag.appsolution.models.request.CredentialsDTO
import digital.riag.appsolution.models.response.CustomerDTO
import result.ApiResult

interface LoginApi {

    /**
     * Failures come back as an ApiResult holding an AppException.
     */
    @o_2("api/v1/login")
    suspend fun login(@co.a_2 credentials: CredentialsDTO): ApiResult<AppException, CustomerDTO>
}
