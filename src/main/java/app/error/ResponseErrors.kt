package app.error

import com.squareup.moshi.JsonAdapter
import digital.riag.appsolution.models.ecom.error.ErrorDTO
import retrofit2.HttpException
import retrofit2.Response

/**
 * The error of a response that is not successful: an ErrorResponseException when its body is an
 * ErrorDTO (error code and message), otherwise an HttpErrorException with its status code and body.
 */
fun Response<*>.asAppException(errorAdapter: JsonAdapter<*>): AppException {
    val errorBody = errorBody()?.string().orEmpty()
    val error = try {
        if (errorBody.isBlank()) null else errorAdapter.fromJson(errorBody) as? ErrorDTO
    } catch (e: Exception) {
        null
    }
    return if (error != null) ErrorResponseException(error) else HttpErrorException(HttpException(this), errorBody)
}
