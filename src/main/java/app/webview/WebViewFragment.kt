/*
 * Dependencies come from the app's entry point in onAttach, the binding lives from onCreateView to
 * onDestroyView, and onViewCreated wires the web view and makes the first load. The view client,
 * the first load and the account-data job all receive the same headers map. The geolocation fields
 * hold a pending permission request until the launcher's result answers it, and both coroutines
 * run in the view's lifecycle scope.
 */
package app.webview

import account.AccountStore
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.squareup.moshi.Moshi
import cz.penny.app.R
import app.web.WebViewHolder
import entrypoint.AppEntryPoint
import entrypoint.EntryPoints
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Shows the page of the URL argument in a web view: with the SSO token for the SSO hosts, the
 * app's user agent for its own hosts, links the app handles itself handed off, downloads handed to
 * other apps, and the page reloaded when the login state changes.
 */
class WebViewFragment : Fragment() {

    /**
     * These three are set in onAttach; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var accountManager: AccountStore
    lateinit var moshi: Moshi

    /**
     * Scoped to the activity, so fragments of the same activity share one WebViewModel; its
     * factory comes from FragmentAccessor.
     */
    val viewModel: WebViewModel by activityViewModels { FragmentAccessor(this, 2)() as ViewModelProvider.Factory }

    private var _binding: WebViewHolder? = null
    /**
     * Valid only between onCreateView and onDestroyView; anywhere else the !! throws.
     */
    val binding: WebViewHolder get() = _binding!!

    /** Whether the device has a network; chooses between the offline and the generic error. */
    @JvmField
    var connected = true

    var geolocationOrigin: String? = null
    var geolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. The result answers the stored origin with retain set to true, then drops the
     * callback so the request is answered once.
     */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        geolocationCallback?.invoke(geolocationOrigin, granted, true)
        geolocationCallback = null
    }

    /** true while the device has a network, updated as it comes and goes. */
    val networkState: Flow<Boolean>
        get() = callbackFlow {
            // Each collector gets its own callback: it first sends whether a network is active
            // now, and the callback is unregistered when collection stops.
            val connectivity = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            trySend(connectivity.activeNetwork != null)
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    trySend(true)
                }

                override fun onLost(network: Network) {
                    // The lost network may not be the only one, so the active network is checked
                    // again instead of sending false.
                    trySend(connectivity.activeNetwork != null)
                }
            }
            connectivity.registerDefaultNetworkCallback(callback)
            awaitClose { connectivity.unregisterNetworkCallback(callback) }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPoints.get(context) as AppEntryPoint
        viewModelFactory = entryPoint.viewModelFactoryProvider.get()
        accountManager = entryPoint.accountStore
        moshi = entryPoint.moshi
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        _binding = WebViewBindingFactory.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fragment created without the URL argument fails here.
        val url = requireArguments().getString("URL") ?: throw IllegalArgumentException("Argument URL is required")
        val webView = binding.webView
        val headers = linkedMapOf<String, String>()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setGeolocationEnabled(true)
        // The client receives the web view's current user agent string, the shared headers and the
        // start URL.
        webView.webViewClient = AppWebViewClient(this, webView, webView.settings.userAgentString, headers, url)
        webView.webChromeClient = CustomWebChromeClient(this, true)
        webView.setDownloadListener(DownloadHandler(this, url))
        // The page's calls into the app: close, user info, brightness, share, login and vibrate.
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        webView.addJavascriptInterface(JsBridge(requireActivity(), accountManager, moshi, { requireActivity().finish() }, { vibrator?.vibrate(it) }), "Android")
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    // With no history left, the callback disables itself and dispatches the press
                    // again, so the next handler, or the activity's default back action, takes it.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        webView.loadUrl(viewModel.appendSsoToken(url), headers)
        viewLifecycleOwner.lifecycleScope.launch { LoadAccountDataJob(this@WebViewFragment, webView, url, headers).run() }
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector(this@WebViewFragment).run() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that a fragment kept without its view, as on the back stack, does
        // not hold the old views.
        _binding = null
    }
}
