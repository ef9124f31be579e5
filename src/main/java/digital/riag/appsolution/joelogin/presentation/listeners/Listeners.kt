package digital.riag.appsolution.joelogin.presentation.listeners

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isVisible
import app.dsl.IntentExtras
import app.dsl.WebViewRoute
import app.ui.AppHelpers
import digital.riag.appsolution.joelogin.presentation.connectaccounts.JoeLoginConnectFragment

/** The in-app web view of the page, titled by its link text. */
fun webPageIntent(context: Context, url: String, title: String): Intent =
    AppHelpers.createViewIntent(context, WebViewRoute.INSTANCE, IntentExtras.WebView(title, url))

/** The terms-of-use link of the connect screen: opens the terms in the web view. */
class TermsClickableSpan(private val fragment: JoeLoginConnectFragment, private val url: String, private val title: String) : ClickableSpan() {
    override fun onClick(widget: View) = fragment.startActivity(webPageIntent(fragment.requireContext(), url, title))
}

/** The privacy-notice link of the connect screen: opens the notice in the web view. */
class PrivacyClickableSpan(private val fragment: JoeLoginConnectFragment, private val url: String, private val title: String) : ClickableSpan() {
    override fun onClick(widget: View) = fragment.startActivity(webPageIntent(fragment.requireContext(), url, title))
}

/** Retry of a failed load: loads the Joe account again. */
class RetryClickListener(private val fragment: JoeLoginConnectFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.viewModel.load()
}

/** Retry of a failed submit: shows the loaded account again, to submit once more. */
class RetryEventListener(private val fragment: JoeLoginConnectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding.statusView.isVisible = false
        fragment.binding.pbJoeLoginConnectSubmit.isVisible = false
        fragment.binding.btnJoeLoginConnectSubmit.isVisible = true
        fragment.binding.vJoeLoginContent.isVisible = true
    }
}

/** Submits the connection with the recaptcha challenge of the loaded answer. */
class SubmitClickListener(private val fragment: JoeLoginConnectFragment, private val recaptchaChallenge: String) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.submit(recaptchaChallenge)
}
