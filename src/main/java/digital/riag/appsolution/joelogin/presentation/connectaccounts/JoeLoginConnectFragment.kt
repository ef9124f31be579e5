/*
 * Shows a consent screen for connecting accounts. It builds a terms sentence with two tappable
 * links, enables submit only while a checkbox is ticked, and renders view-model output. In
 * onViewCreated, dependencies are injected first, then loading starts and two LiveData streams are
 * observed. The state stream switches between a progress bar, an error status view and the
 * content. The event stream drives submit progress, submit errors and finishing the activity with
 * RESULT_OK.
 */
package digital.riag.appsolution.joelogin.presentation.connectaccounts

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cz.penny.app.R
import digital.riag.appsolution.core.network.errors.NetworkException
import by.kirich1409.viewbindingdelegate.viewBinding
import digital.riag.appsolution.joelogin.databinding.FragmentJoeLoginConnectBinding
import digital.riag.appsolution.joelogin.di.AppComponents
import digital.riag.appsolution.joelogin.di.JoeLoginComponent
import digital.riag.appsolution.joelogin.presentation.JoeLoginConnectEvent
import digital.riag.appsolution.joelogin.presentation.JoeLoginConnectState
import digital.riag.appsolution.joelogin.presentation.JoeLoginConnectViewModel
import digital.riag.appsolution.joelogin.presentation.listeners.PrivacyClickableSpan
import digital.riag.appsolution.joelogin.presentation.listeners.RetryClickListener
import digital.riag.appsolution.joelogin.presentation.listeners.RetryEventListener
import digital.riag.appsolution.joelogin.presentation.listeners.SubmitClickListener
import digital.riag.appsolution.joelogin.presentation.listeners.TermsClickableSpan
import digital.riag.appsolution.joelogin.setClickableSpan
import javax.inject.Inject
import timber.log.Timber

class JoeLoginConnectFragment: Fragment(R.layout.fragment_joe_login_connect) {

	/**
	 * Filled by inject in onViewCreated; the viewModel delegate reads it on first access, so
	 * viewModel must not be touched before injection.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	// Shared with the hosting activity
	val viewModel by activityViewModels<JoeLoginConnectViewModel> { viewModelFactory }

	val binding: FragmentJoeLoginConnectBinding by viewBinding(FragmentJoeLoginConnectBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Must run before the first viewModel access at onCreateState, otherwise the lateinit
		// factory is still unset when the delegate needs it.
		AppComponents.componentProvider.getComponent<JoeLoginComponent>(requireContext()).inject(this)

		binding.rvJoeLoginConnect.layoutManager = LinearLayoutManager(context)

		val termsText = getString(R.string.joeLogin_connect_conditions_terms)
		val privacyText = getString(R.string.joeLogin_connect_conditions_privacy)

		val termsAndConditionsTextRaw = getString(R.string.joeLogin_connect_conditions_text, termsText, privacyText)
		val termsUrl = getString(R.string.joeLogin_connect_conditions_terms_url)
		val privacyUrl = getString(R.string.joeLogin_connect_conditions_privacy_url)
		val termsAndConditionsTextSpannable = SpannableString(termsAndConditionsTextRaw)
		// indexOf returns the first match, so the span assumes the formatted sentence contains the
		// terms label once; the span covers termsText.length characters from there.
		val termsPosition = termsAndConditionsTextRaw.indexOf(termsText)
		setClickableSpan(termsAndConditionsTextSpannable, termsPosition, termsPosition + termsText.length, TermsClickableSpan(this, termsUrl, termsText))
		val privacyPosition = termsAndConditionsTextRaw.indexOf(privacyText)
		setClickableSpan(termsAndConditionsTextSpannable, privacyPosition, privacyPosition + privacyText.length, PrivacyClickableSpan(this, privacyUrl, privacyText))

		binding.tvJoeLoginConnectConditions.text = termsAndConditionsTextSpannable
		// LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight
		// removes the coloured background shown while a link is pressed.
		binding.tvJoeLoginConnectConditions.movementMethod = LinkMovementMethod.getInstance()
		binding.tvJoeLoginConnectConditions.highlightColor = Color.TRANSPARENT

		binding.checkJoeLoginConnect.setOnCheckedChangeListener { _, isChecked ->
			binding.btnJoeLoginConnectSubmit.isEnabled = isChecked
		}

		// Requested before observing; LiveData hands the latest state to the observer as soon as
		// it is registered.
		viewModel.onCreateState()

		viewModel.state.observe(viewLifecycleOwner) {
			when (it) {
				JoeLoginConnectState.JoeLoginConnectLoadingState -> {
					binding.vJoeLoginContent.isVisible = false
					binding.statusView.isVisible = false
					binding.pbJoeLoginConnect.isVisible = true
				}
				is JoeLoginConnectState.JoeLoginConnectErrorState -> {
					Timber.e(it.exception)
					binding.vJoeLoginContent.isVisible = false
					binding.pbJoeLoginConnect.isVisible = false
					binding.statusView.isVisible = true
					// Here the exception's cause decides offline versus generic error, while the
					// submit-error branch below checks the exception itself.
					if (it.exception.cause is NetworkException) {
						binding.statusView.showOfflineError()
					} else {
						binding.statusView.showGenericError()
					}
					// The retry listener is installed anew on every error state.
					binding.statusView.setOnButtonClickListener(RetryClickListener(this))
				}
				is JoeLoginConnectState.JoeLoginConnectSuccessState -> {
					val joeConnectResponse = it.response
					val joeCustomer = joeConnectResponse.joeCustomer
					// A success without a customer means there is nothing to confirm, so the flow
					// ends as accepted; return@observe skips building the list.
					if (joeCustomer == null) {
						activity?.setResult(Activity.RESULT_OK)
						activity?.finish()
						return@observe
					}
					val recaptchaChallenge = joeConnectResponse.recaptchaChallenge
					val controller = JoeLoginConnectController(requireContext(), joeCustomer)
					// The controller builds the list rows from the customer of this response.
					binding.rvJoeLoginConnect.setControllerAndBuildModels(controller)
					binding.statusView.isVisible = false
					binding.pbJoeLoginConnect.isVisible = false
					binding.vJoeLoginContent.isVisible = true
					// The listener captures this response's recaptchaChallenge, so each new
					// success state replaces it with the current challenge.
					binding.btnJoeLoginConnectSubmit.setOnClickListener(SubmitClickListener(this, recaptchaChallenge))
				}
			}
		}

		viewModel.events.observe(viewLifecycleOwner) {
			when (it) {
				// While submitting, the button is swapped for its own progress indicator.
				JoeLoginConnectEvent.JoeLoginConnectSubmitLoadingEvent -> {
					binding.btnJoeLoginConnectSubmit.isVisible = false
					binding.pbJoeLoginConnectSubmit.isVisible = true
				}
				is JoeLoginConnectEvent.JoeLoginConnectErrorEvent -> {
					Timber.e(it.exception)
					binding.vJoeLoginContent.isVisible = false
					binding.statusView.isVisible = true
					binding.pbJoeLoginConnect.isVisible = false
					if (it.exception is NetworkException) {
						binding.statusView.showOfflineError()
					} else {
						binding.statusView.showGenericError()
					}
					// Unlike the state branch, this uses RetryEventListener, tied to the submit
					// event rather than the initial load.
					binding.statusView.setOnButtonClickListener(RetryEventListener(this))
				}
				// Ends the activity with the same result as the no-customer success path.
				JoeLoginConnectEvent.JoeLoginConnectDoneEvent -> {
					activity?.setResult(Activity.RESULT_OK)
					activity?.finish()
				}
			}
		}
	}

}
