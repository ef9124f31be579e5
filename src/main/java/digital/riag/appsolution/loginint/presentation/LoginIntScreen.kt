/*
 * The login screen takes its LoginViewModel from the activity's factory and draws LoginState from
 * uiState. Two StateFlows on the view model carry one-shot actions rather than error values. Each
 * action is cleared and then run, once with the Context and once with onResult. Nothing is drawn
 * until uiState has emitted.
 */
package digital.riag.appsolution.loginint.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.StaticText
import app.billing.UiText
import app.cart.ButtonState
import app.cart.ScreenStateContainer
import app.cart.TextFieldState
import app.login.ui.LoginState
import app.login.ui.LoginViewModel
import app.login.ui.NavigationAction

/**
 * The native login screen: e-mail and password with their errors, the login button, the links to
 * reset the password and to register, and the login error. onResult closes the screen with the
 * login's outcome.
 */
@Composable
fun LoginIntScreen(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    // Throws unless the composition's context is the LoginIntActivity itself, for example inside a
    // wrapped context.
    val activity = context as LoginIntActivity
    // Scoped to the composition's ViewModelStoreOwner, so the view model survives recomposition.
    val viewModel: LoginViewModel = viewModel(factory = activity.viewModelFactory)
    // The initial null makes the early return below draw nothing until the first emission.
    val screen by viewModel.uiState.collectAsState(initial = null)

    // The view model hands over what needs the screen: links that need a context, and the result.
    val contextAction by viewModel.emailErrorState.collectAsState()
    // Restarts whenever the flow's value changes. The flow is cleared to null before the action
    // runs, so a recomposition cannot run the same action twice. The null emission that follows
    // restarts the effect, which then does nothing. Because the flow went back to null, the same
    // action object can be delivered again later.
    LaunchedEffect(contextAction) {
        @Suppress("UNCHECKED_CAST")
        (contextAction as ((Any?) -> Unit)?)?.let { action ->
            viewModel.emailErrorState.value = null
            action(context)
        }
    }
    val resultAction by viewModel.passwordErrorState.collectAsState()
    LaunchedEffect(resultAction) {
        @Suppress("UNCHECKED_CAST")
        (resultAction as ((Any?) -> Unit)?)?.let { action ->
            viewModel.passwordErrorState.value = null
            // The action receives onResult, so it decides whether the screen closes with true or
            // false.
            action(onResult)
        }
    }

    // A non-null value that is not a ScreenStateContainer would throw here, and so would content
    // that is not a LoginState.
    val container = screen as ScreenStateContainer? ?: return
    val state = container.content as LoginState
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        LoginField(state.email, password = false)
        LoginField(state.password, password = true)
        val login = state.loginButton
        // The button is disabled while loading. Its label then gives way to a 20 dp spinner, so a
        // second login cannot start.
        Button(onClick = { login.onClicked.invoke() }, enabled = login.enabled && !login.isLoading, modifier = Modifier.fillMaxWidth()) {
            if (login.isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp)) else Text(text(login.label))
        }
        LinkButton(state.forgotButton)
        LinkButton(state.registerButton)
        // The error stays on screen until onProcesses runs from the OK button.
        container.error?.let { error ->
            Text(text(error.value), color = MaterialTheme.colors.error)
            TextButton(onClick = { error.onProcesses.invoke() }) { Text("OK") }
        }
    }
}

@Composable
private fun LoginField(field: TextFieldState, password: Boolean) {
    Column {
        // The text comes only from field.input, so typed characters appear only once the view
        // model's state carries them back through onChanged.
        OutlinedTextField(
            value = field.input,
            onValueChange = { field.onChanged.invoke(it) },
            label = field.label?.let { label -> { Text(text(label)) } },
            isError = field.error != null,
            singleLine = true,
            visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            modifier = Modifier.fillMaxWidth().semantics { if (password) NavigationAction.REGISTER.action(this) },
        )
        // The error text only shows while field.error is set, the same condition that marks the
        // field as isError.
        field.error?.let { Text(text(it), color = MaterialTheme.colors.error) }
    }
}

@Composable
private fun LinkButton(button: ButtonState) {
    TextButton(onClick = { button.onClicked.invoke() }) { Text(text(button.label)) }
}

@Composable
private fun text(text: UiText): String {
    // Only StaticText is handled, and any other UiText throws ClassCastException.
    val static = text as StaticText
    // The args are spread as format arguments. For example, args [3] fill a "%1$d" placeholder in
    // the resource with 3.
    return stringResource(static.resId, *static.args.map { it as Any }.toTypedArray())
}
