/*
 * Hosts the web login. It injects a view-model factory and a base URL provider, then loads a
 * server-rendered login page into a WebView. JoeLoginWebViewClient gets showLoading and
 * hideLoading as callbacks, so page progress switches between the progress bar and the WebView. A
 * WebNavigationListener receives navigation events. Injection runs first in onViewCreated because
 * both injected fields are lateinit and are read right after it.
 */
package digital.riag.appsolution.joelogin.presentation.loginwebview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import cz.penny.app.R
import digital.riag.appsolution.core.network.BaseUrlProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import digital.riag.appsolution.joelogin.databinding.FragmentJoeLoginWebBinding
import digital.riag.appsolution.joelogin.di.AppComponents
import digital.riag.appsolution.joelogin.di.JoeLoginComponent
import digital.riag.appsolution.joelogin.presentation.JoeLoginConnectViewModel
import digital.riag.appsolution.joelogin.web.JoeLoginWebViewClient
import javax.inject.Inject

class JoeLoginWebFragment : Fragment(R.layout.fragment_joe_login_web) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var baseUrlProvider: BaseUrlProvider

    private val binding by viewBinding(FragmentJoeLoginWebBinding::bind)
    /**
     * The view model is scoped to the hosting activity, so other fragments of that activity share
     * the same instance. The factory lambda runs only on first access, which must come after
     * inject.
     */
    private val viewModel: JoeLoginConnectViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (AppComponents.componentProvider.get(requireContext()) as JoeLoginComponent).inject(this)

        val webView = binding.webJoeLogin
        webView.webViewClient = JoeLoginWebViewClient(::showLoading, ::hideLoading, WebNavigationListener(this))
        // JavaScript and DOM storage are both enabled for the loaded login page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // The progress bar is shown before loading starts. The web view client later calls
        // hideLoading to reveal the page.
        showLoading()
        val token = baseUrlProvider.token()

        // The path is appended directly, so baseUrl() has to end with a slash. A non-null token is
        // sent as an "Authorization: Basic <token>" header. A null token sends no headers.
        binding.webJoeLogin.loadUrl(
            baseUrlProvider.baseUrl() + "api/v1/joeLoginHtml",
            token?.let { mapOf("Authorization" to "Basic $it") } ?: emptyMap(),
        )
    }

    private fun showLoading() {
        // The view?.let guard skips callbacks that arrive after the view is destroyed, because
        // binding cannot be read then.
        view?.let {
            binding.webJoeLogin.isVisible = false
            binding.pbJoeLoginWeb.isVisible = true
        }
    }

    private fun hideLoading() {
        view?.let {
            binding.webJoeLogin.isVisible = true
            binding.pbJoeLoginWeb.isVisible = false
        }
    }
}
