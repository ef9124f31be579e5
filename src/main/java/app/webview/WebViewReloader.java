package app.webview;

import android.webkit.WebView;

import core.UnitValue;

import flow.FlowCollector2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import logging.Logger;

/**
 * Reloads the page whenever the collected login state changes, so sso_auth is added or left off
 * according to the new state.
 */
public final class WebViewReloader implements FlowCollector2 {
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
        // The value is only logged. The reload is the same for true and for false.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Logger.tracker.debug("reloading WebView, login state changed to " + booleanValue);
        Companion companion = WebViewFragment.companion;
        this.webView.loadUrl(this.fragment.getViewModel().appendSsoToken(this.path), this.headers);
        return UnitValue.INSTANCE;
    }
}
