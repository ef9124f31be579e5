package app.login.ui

import app.cart.TextFieldState

/**
 * Whether both login fields hold text; the login button is enabled only then. (This is kind 3 of
 * flow.support.SessionLoader, whose other kinds need classes the build lacks.)
 */
class FieldsFilled : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(email: Any?, password: Any?): Any? =
        (email as TextFieldState).input.isNotEmpty() && (password as TextFieldState).input.isNotEmpty()
}
