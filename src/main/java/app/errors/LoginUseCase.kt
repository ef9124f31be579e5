/*
 * Logs a user in by posting credentials through LoginApi. On success it may record a login
 * analytics event, then saves the returned customer. Any failure becomes one of the LoginError
 * singletons. Success and failure go through ApiResult's map and mapError, so only one of the two
 * branches runs per call.
 */
package app.errors

import app.account.SaveUserDataUseCase
import app.error.CauseException
import app.error.ErrorResponseException
import app.error.HttpErrorException
import app.error.WrappedErrorException
import app.inbox.ConsentPreferences
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import customer.SavedCustomer
import digital.riag.appsolution.models.request.CredentialsDTO
import push.AppSolutionPush
import result.ApiResult

class LoginUseCase(
    private val loginApi: LoginApi,
    private val saveUserData: SaveUserDataUseCase,
    private val appSolutionPush: AppSolutionPush,
) {
    suspend fun login(username: String, password: String): ApiResult<LoginError, SavedCustomer> {
        val credentials = CredentialsDTO(username, password)
        return loginApi.login(credentials).map {
            val consentPreferences = appSolutionPush as ConsentPreferences
            // The event is tracked only when the stored consent flag is true, and a missing flag
            // counts as no consent.
            if (consentPreferences.sharedPrefs.getBoolean("USER_CONSENT", false)) {
                val sourceProperty = "android"
                val properties = PropertiesList(
                    hashMapOf(
                        "source" to sourceProperty,
                        "timestamp" to System.currentTimeMillis(),
                    )
                )
                Exponea.trackEvent(properties, eventType = "login")
            }
            // The saved customer returned here becomes the success value of the whole call.
            saveUserData.saveUserData(it, null)
        }.mapError {
            when (it) {
                is HttpErrorException -> {
                    // For example, status 503 maps to ServerError, 400 to BadCredentials, and 401
                    // or 404 to UnknownError.
                    when (it.statusCode) {
                        in (500..599) -> ServerError.INSTANCE
                        400 -> BadCredentials.INSTANCE
                        else -> UnknownError.INSTANCE
                    }
                }
                is WrappedErrorException -> NetworkError.INSTANCE
                is CauseException -> UnknownError.INSTANCE
                is ErrorResponseException -> UnknownError.INSTANCE
                else -> UnknownError.INSTANCE
            }
        }
    }
}
