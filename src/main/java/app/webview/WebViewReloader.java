/*
 * A flow collector that reloads the WebView each time the collected flow emits a Boolean, which it
 * logs as the login state. Each emission loads the stored path again with the stored headers,
 * after appendSsoToken has had the chance to add a new sso_auth parameter.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Map;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

public final class WebViewReloader implements FlowCollector {
    public final WebView webView;
    public final WebViewFragment fragment;
    public final String path;
    public final Map headers;

    public WebViewReloader(WebView webView, WebViewFragment webViewFragment, String path, Map headers) {
        this.webView = webView;
        this.fragment = webViewFragment;
        this.path = path;
        this.headers = headers;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Emitted values must be Boolean; any other type fails this cast.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Timber.Forest.d("reloading WebView, login state changed to " + booleanValue);
        // The token is rebuilt on each emission, so a login gets a new timestamp and IV and a
        // logout loads the path without sso_auth.
        this.webView.loadUrl(this.fragment.getViewModel().appendSsoToken(this.path), this.headers);
        return Unit.INSTANCE;
    }
}
