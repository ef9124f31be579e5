/*
 * Runs on click: code 0 or 1 passes the forgot-password or register URL action to emailErrorState,
 * and any other code clears the login error.
 */
package app.login.ui

import app.ui.execute

class ClickHandler(private val state: LoginViewModel, private val openLink: Int) : () -> Unit {

    override fun invoke() {
        when(openLink) {
            0 -> { state.emailErrorState.execute(NavigationAction.OPEN_FORGOT_PASSWORD_URL.action)
            }
            1 -> { state.emailErrorState.execute(NavigationAction.OPEN_REGISTER_URL.action)
            }
            else -> {
                state.loginErrorState.value = null
            }
        }
    }
}
