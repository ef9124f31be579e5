/*
 * Shows the login landing screen. After injecting itself, it builds a registration sentence in
 * which only the embedded phrase is tappable, and hands taps on that phrase to a
 * ClickableSpanListener. The login button navigates to the web login destination.
 */
package digital.riag.appsolution.joelogin.presentation.landingpage

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.penny.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import digital.riag.appsolution.joelogin.addClickableSpan
import digital.riag.appsolution.joelogin.databinding.FragmentJoeLoginLandingBinding
import digital.riag.appsolution.joelogin.di.AppComponents
import digital.riag.appsolution.joelogin.di.JoeLoginComponent

class JoeLoginLandingFragment : Fragment(R.layout.fragment_joe_login_landing) {

    private val binding by viewBinding(FragmentJoeLoginLandingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (AppComponents.componentProvider.get(requireContext()) as JoeLoginComponent).inject(this)

        // The phrase is formatted into the full sentence, so indexOf finds where the span starts.
        // For example, "Register now" inside "No account? Register now" gives start 12 and end 24.
        val clickableText = getString(R.string.joeLogin_landing_register_clickableText)
        val text = getString(R.string.joeLogin_landing_register_text, clickableText)
        val spannable = SpannableString(text)
        val start = text.indexOf(clickableText)
        addClickableSpan(
            spannable = spannable,
            from = start,
            to = start + clickableText.length,
            listener = ClickableSpanListener(this)
        )
        binding.tvJoeLoginLandingRegister.text = spannable
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the phrase would not respond.
        binding.tvJoeLoginLandingRegister.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the default selection tint from flashing over the phrase
        // when it is tapped.
        binding.tvJoeLoginLandingRegister.highlightColor = Color.TRANSPARENT

        binding.btnJoeLoginLandingLogin.setOnClickListener {
            findNavController().navigate(R.id.action_landing_to_web)
        }
    }
}
