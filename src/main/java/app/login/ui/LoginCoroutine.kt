/*
 * Runs one login attempt: it raises isValidState and clears the old login error, then logs in with
 * the trimmed email and the password as typed. Success lowers the flag and hands CANCEL to
 * passwordErrorState; failure stores the LoginError, then lowers the flag.
 */
package app.login.ui

import app.errors.LoginError
import result.fold
import app.ui.execute
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(
    private val state: LoginViewModel,
    private val email: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutine: CoroutineScope) {
        state.isValidState.value = true
        state.loginErrorState.value = null
        state.loginUseCase.loginRepo
            .login(email.trim(), password)
            .fold(
                success = {
                    state.isValidState.value = false
                    state.passwordErrorState.execute(NavigationAction.CANCEL.action)
                },
                error = { loginError: LoginError ->
                    state.loginErrorState.value = loginError
                    state.isValidState.value = false
                },
            )
    }
}
