/*
 * Error callback for one login field: it clears the loading flag and stores the message in
 * emailState for code 0, else in passwordState.
 */
package app.login.ui

class ErrorSetter(
    private val state: LoginViewModel,
    private val emailOrPassword: Int
) : (String) -> Unit {
    override fun invoke(error: String) {
        when (emailOrPassword) {
            0 -> {
                state.loadingState.value = false
                state.emailState.value = error
            }
            else -> {
                state.loadingState.value = false
                state.passwordState.value = error
            }
        }
    }
}
