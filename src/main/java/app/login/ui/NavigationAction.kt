/*
 * Actions that take an untyped argument and each cast it to the type they need: a semantics
 * receiver, a (Boolean) -> Unit callback, or a Context for opening a URL.
 */
package app.login.ui

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.ui3.openLink
import cz.penny.app.R
import androidx.compose.ui.semantics.password

enum class NavigationAction(val action: (Any?) -> Unit) {
    REGISTER({ modifier: Any? ->
        (modifier as SemanticsPropertyReceiver).password()
    }),
    FORGOT_PASSWORD({ modifier: Any? ->
        (modifier as SemanticsPropertyReceiver).testTag = "cancelButton"
    }),
    /**
     * Fits the setResult reference that LoginIntProvider returns for kind 1.
     */
    CANCEL({ value: Any? ->
        (value as (Boolean) -> Unit).invoke(true)
    }),
    OPEN_REGISTER_URL({ context: Any? ->
        (context as Context).openUrl(isForgot = false) }
    ),
    OPEN_FORGOT_PASSWORD_URL({ context: Any? ->
        (context as Context).openUrl(true) }
    )
}

/**
 * Opens the forgot-password URL resource when isForgot is true, else the register URL resource.
 */
fun Context.openUrl(isForgot: Boolean) {
    val resource: String = if (isForgot)
        this.getString(R.string.login_forgotPassword_url)
    else getString(R.string.login_register_url)
    openLink(resource, null)
}
