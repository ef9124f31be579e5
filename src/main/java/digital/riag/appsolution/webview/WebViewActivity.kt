/*
 * Shows the page from the required URL extra in a WebViewFragment, with the optional TITLE extra
 * used as the action bar title and in the tracked screen name. The view model is built through a
 * factory taken from the injection component. Before the fragment is shown, the view model's
 * screenshot policy decides whether the window gets FLAG_SECURE.
 */
package digital.riag.appsolution.webview

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import util.findActivity
import tracking.trackScreen
import app.webview.WebViewFragment
import app.webview.WebViewModel
import webviewinjection.WebViewComponent
import webviewinjection.WebViewComponentHolder

class WebViewActivity: BaseActivity() {

    /**
     * The delegate creates the view model on first access, so viewModelFactory must be assigned
     * first; here the first access is the screenshot check.
     */
    private val viewModel: WebViewModel by viewModels { viewModelFactory }
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val component = WebViewComponentHolder.get(this) as WebViewComponent
        component.appComponent.apply {
            settingsStore = getSettingsStore()
            analyticsTracker = getAnalyticsTracker()
            themeManager = getThemeManager()
            applicationScope = getApplicationScope()
        }
        viewModelFactory = component.viewModelFactoryProvider.get()

        val title: String? = intent.getStringExtra("TITLE")

        supportActionBar?.title = title
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(title)
        }

        val intent = intent
        // A missing URL throws IllegalArgumentException and stops startup.
        val url = intent.getStringExtra("URL") ?: throw IllegalArgumentException("Extra URL is required")

        // Block screenshots for pages the policy marks as protected
        if(viewModel.screenshotPolicy.isBlocked(url, viewModel.appInfoProvider)) {
            // FLAG_SECURE is passed as both value and mask, so only that bit changes; it stops
            // screenshots and hides the content in the recent apps view.
            findActivity()?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
                )
        }

        // A restored fragment keeps its own arguments; only a new one receives URL and TITLE.
        var webViewFragment: WebViewFragment? = supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment?
        if (webViewFragment == null) {
            webViewFragment = WebViewFragment()
            webViewFragment.arguments = Bundle().apply {
                putString("URL", url)
                putString("TITLE", title)
            }
        }

        showFragment(webViewFragment, "WebViewFragment")
        // Example: title "Help" gives screen name "webview:Help"; a null title gives just
        // "webview".
        trackScreen("webview${if(title!=null)":$title" else ""}", "webview", emptyList())
    }
}
