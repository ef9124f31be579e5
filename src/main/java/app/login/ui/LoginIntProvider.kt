/*
 * Supplies one object from the activity by kind: 0 gives the activity itself, 1 gives its
 * setResult as a (Boolean) -> Unit, and any other kind gives its viewModelFactory.
 */
package app.login.ui

import digital.riag.appsolution.loginint.presentation.LoginIntActivity

class LoginIntProvider(
    private val activity: LoginIntActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity
        1 -> {
            val setResult: (Boolean) -> Unit = activity::setResult
            setResult
        }
        else -> activity.viewModelFactory
    }
}
