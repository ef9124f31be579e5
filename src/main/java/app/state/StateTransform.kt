package app.state

import app.billing.StaticText
import app.errors.BadCredentials
import app.errors.LoginError
import app.errors.NetworkError
import app.errors.ServerError
import cz.penny.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Maps each value of its source for the screen. Kind 8 turns the login screen's LoginError into
 * the text it shows (null stays null: no error).
 */
class StateTransform(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { (it as LoginError?)?.let { error -> StaticText(loginErrorText(error)) } }.collect(collector)
    }

    private fun loginErrorText(error: LoginError): Int = when (error) {
        is BadCredentials -> R.string.login_error_badCredentials
        is ServerError -> R.string.login_error_server
        is NetworkError -> R.string.login_error_network
        else -> R.string.login_error_unknown
    }
}
