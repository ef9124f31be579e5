package digital.riag.appsolution.webview.databinding

import android.webkit.WebView
import android.widget.ProgressBar
import digital.riag.appsolution.common.view.StatusView

/** The views of fragment_webview that the web view screen uses. */
class FragmentWebviewBinding(
    @JvmField val statusView: StatusView,
    @JvmField val webView: WebView,
    @JvmField val webViewProgressBar: ProgressBar,
)
