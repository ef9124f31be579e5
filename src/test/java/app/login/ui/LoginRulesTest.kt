/*
 * Tests the login screen's field rules and the error mapping of LoginUseCase. The LoginApi object
 * returns whatever `answer` holds and records each CredentialsDTO it is sent. A real AccountStore
 * and SaveUserDataUseCase persist a successful login, so the tests can check loggedIn and the
 * stored customer afterwards. LoginViewModel uses the ui package's LoginUseCase, which wraps the
 * one from app.errors.
 */
package app.login.ui

import account.AccountStore
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.SaveUserDataUseCase
import app.billing.StaticText
import app.cart.ScreenStateContainer
import app.devsettings2.DevSettingsRepository
import app.devsettings2.DevSettingsStorage
import app.error.AppException
import app.error.HttpErrorException
import app.error.WrappedErrorException
import app.errors.BadCredentials
import app.errors.LoginApi
import app.errors.NetworkError
import app.errors.ServerError
import cz.penny.app.R
import digital.riag.appsolution.models.request.CredentialsDTO
import digital.riag.appsolution.models.response.CustomerDTO
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network2.InstallIdProvider
import network2.PreferencesStore
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushservice.ExponeaPush
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val accounts = AccountStore(context)
    /**
     * The default answer is success; the failure test swaps it before each call.
     */
    private var answer: ApiResult<AppException, CustomerDTO> = ApiSuccess(customer())
    private val sent = mutableListOf<CredentialsDTO>()
    private val api = object : LoginApi {
        override suspend fun login(credentials: CredentialsDTO): ApiResult<AppException, CustomerDTO> {
            sent += credentials
            return answer
        }
    }
    private val push = ExponeaPush(context)
    /**
     * This name is written in full because the ui package has its own LoginUseCase, which takes
     * this one as its argument.
     */
    private val useCase = app.errors.LoginUseCase(
        api,
        SaveUserDataUseCase(accounts, push, InstallIdProvider(PreferencesStore(context.getSharedPreferences("p", 0)))),
        push,
    )
    private val viewModel = LoginViewModel(LoginUseCase(useCase), DevSettingsRepository(DevSettingsStorage(ApplicationProvider.getApplicationContext())))

    /**
     * Called afresh after each change, so every assertion reads the latest LoginState and not an
     * earlier object.
     */
    private fun state() = runBlocking { viewModel.uiState.first() as ScreenStateContainer }.content as LoginState

    @Test
    fun emptyFieldsDisableLoginAndABadEmailIsRefusedOnLogin() {
        // With both fields empty, the button is disabled. A malformed email still enables it once
        // a password is typed, because the email format is only checked on the click.
        assertFalse(state().loginButton.enabled)
        state().email.onChanged.invoke("anna@example")
        assertFalse(state().loginButton.enabled)
        state().password.onChanged.invoke("apfel123")
        assertTrue(state().loginButton.enabled)
        // No error before the first login attempt.
        assertNull(state().email.error)

        state().loginButton.onClicked.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StaticText(R.string.login_error_invalidEmail), state().email.error)
        // The invalid email is refused before any request, so the API recorded nothing.
        assertTrue(sent.isEmpty())
        // Typing again hides the error until the next attempt.
        state().email.onChanged.invoke("anna@example.com ")
        assertNull(state().email.error)
    }

    @Test
    fun loginSavesTheCustomerAndSendsTheTrimmedEmail() {
        // The leading and trailing spaces are trimmed before sending, as the assertion on `sent`
        // shows.
        state().email.onChanged.invoke(" anna@example.com ")
        state().password.onChanged.invoke("apfel123")
        state().loginButton.onClicked.invoke()
        // Polls up to 50 times, 20 ms apart, idling the main looper, until passwordErrorState is
        // set, which happens on the success path.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.passwordErrorState.value != null) break
            Thread.sleep(20)
        }
        assertEquals(listOf(CredentialsDTO("anna@example.com", "apfel123")), sent)
        assertTrue(accounts.loggedIn.value)
        assertEquals("Berger", accounts.readCustomer()!!.surname)
        // The screen is told to close with success.
        var result: Boolean? = null
        @Suppress("UNCHECKED_CAST")
        (viewModel.passwordErrorState.value as (Any?) -> Unit).invoke({ ok: Boolean -> result = ok })
        assertEquals(true, result)
    }

    @Test
    fun failuresMapToBadCredentialsServerOrNetworkErrors() = runBlocking {
        // HTTP 400 maps to BadCredentials, 503 to ServerError, and a wrapped IOException to
        // NetworkError.
        answer = ApiFailure(httpError(400))
        assertEquals(ApiFailure(BadCredentials.INSTANCE), useCase.login("anna@example.com", "wrong"))
        answer = ApiFailure(httpError(503))
        assertEquals(ApiFailure(ServerError.INSTANCE), useCase.login("anna@example.com", "apfel123"))
        answer = ApiFailure(WrappedErrorException("offline", IOException()))
        assertEquals(ApiFailure(NetworkError.INSTANCE), useCase.login("anna@example.com", "apfel123"))
        // No failure marks the account as logged in.
        assertFalse(accounts.loggedIn.value)
    }

    private fun httpError(code: Int) =
        HttpErrorException(HttpException(Response.error<Any>(code, "".toResponseBody())), "")

    /**
     * The fifth value is the surname that the success test reads back from the account store.
     */
    private fun customer() = CustomerDTO(
        1001, 501, "anna@example.com", "Anna", "Berger", null, null, null,
        emptyList(), emptyList(), null, null, null, null,
    )
}
