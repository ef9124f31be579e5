package app.actions

import androidx.lifecycle.viewModelScope
import app.cart.TextFieldState
import app.login.ui.LoginCoroutine
import app.login.ui.LoginViewModel
import kotlinx.coroutines.launch

/**
 * A click action over three captured values, chosen by kind. Kind 15 is the login button: it
 * (password field, email field, LoginViewModel) shows the field errors from now on and, when no
 * field has one, starts the login with the fields' text.
 */
class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            15 -> {
                val password = first as TextFieldState
                val email = second as TextFieldState
                val viewModel = third as LoginViewModel
                viewModel.loadingState.value = true
                if (email.error == null && password.error == null) {
                    viewModel.viewModelScope.launch { LoginCoroutine(viewModel, email.input, password.input)(this) }
                }
            }
            else -> throw IllegalArgumentException("no action of kind $kind")
        }
    }
}
