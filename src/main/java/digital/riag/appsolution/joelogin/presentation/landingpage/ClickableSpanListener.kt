package digital.riag.appsolution.joelogin.presentation.landingpage

import android.view.View
import cz.penny.app.R
import digital.riag.appsolution.joelogin.presentation.listeners.webPageIntent

/** The register link of the landing page: opens the Joe registration in the web view. */
class ClickableSpanListener(private val fragment: JoeLoginLandingFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.startActivity(
        webPageIntent(
            fragment.requireContext(),
            fragment.getString(R.string.joeLogin_landing_register_url),
            fragment.getString(R.string.joeLogin_landing_register_clickableText),
        )
    )
}
