/*
 * Runs the page lifecycle of one WebView screen for the fragment that hosts it. At page start it
 * rebuilds the user agent with a suffix chosen by which configured host list the url falls in, and
 * it hides the WebView and the status view. At page finish it shows the WebView and removes the
 * progress bar once progress reaches 100. Main-frame errors show the status view with a retry
 * button. HTTP auth requests are answered from the configured credentials. Link clicks go to a
 * deep-link intent, to the view model's external handlers, or back to the WebView.
 */
package app.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.ui3.ArticleContentKt;

import appconfig.Config;
import appconfig.Credentials;

import digital.riag.appsolution.common.view.StatusView;

import java.util.LinkedHashMap;

import timber.log.Timber;

/**
 * The fragment gives access to the view binding, the view model and the connectivity flag, so
 * every callback reads the current UI through it and not through stored views.
 */
public final class AppWebViewClient extends WebViewClient {
    public final WebViewFragment fragment;
    /**
     * A deep-link or external-handler click on exactly this url also finishes the hosting
     * activity.
     */
    public final String homeUrl;
    /**
     * Each page start builds the user agent from this base value and not from the WebView's
     * current string, so suffixes from earlier pages never pile up.
     */
    public final String userAgent;
    public final WebView webView;

    public AppWebViewClient(WebViewFragment webViewFragment, WebView webView, String userAgent, LinkedHashMap headers, String homeUrl) {
        this.fragment = webViewFragment;
        this.webView = webView;
        this.userAgent = userAgent;
        this.homeUrl = homeUrl;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        WebView webView = this.webView;
        WebViewFragment webViewFragment = this.fragment;
        try {
            // Only a fully loaded page reveals the WebView and hides the progress bar; at lower
            // progress both stay as they are.
            if (view.getProgress() == 100) {
                Intrinsics.checkNotNull(webView);
                webView.setVisibility(View.VISIBLE);
                ProgressBar progressBar = webViewFragment.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "webViewProgressBar");
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.Forest.e(e, "safe called with exception: ");
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        WebViewFragment webViewFragment = this.fragment;
        WebView webView = this.webView;
        String baseUserAgent = this.userAgent;
        Exception e;
        try {
            webViewFragment.getClass();
            WebSettings settings = webView.getSettings();
            UrlPolicy urlPolicy = webViewFragment.getViewModel().useCase;
            urlPolicy.getClass();
            Config config = urlPolicy.config;
            String noSuffix = "";
            try {
                // the user agent tells the site which of the allowlists the page belongs to
                StringBuilder sb = new StringBuilder();
                sb.append(baseUserAgent);
                sb.append(" ");
                // The lists are tested in order, so a url on both the allowed hosts and the SSO
                // hosts gets the first suffix. A url on neither gets neither suffix.
                sb.append(urlPolicy.isHostAllowed(url, config.data.allowedHosts) ? "AppSolution" : urlPolicy.isHostAllowed(url, config.data.ssoHosts) ? "VipDistrict" : noSuffix);
                settings.setUserAgentString(sb.toString());
                // The WebView stays hidden until onPageFinished sees progress 100. The status view
                // is hidden so a previous error does not stay on screen; onReceivedError can show
                // it again.
                view.setVisibility(View.GONE);
                StatusView statusView = webViewFragment.getBinding().statusView;
                Intrinsics.checkNotNullExpressionValue(statusView, "statusView");
                statusView.setVisibility(View.GONE);
            } catch (Exception innerException) {
                e = innerException;
                Timber.Forest.e(e, "safe called with exception: ");
            }
        } catch (Exception outerException) {
            e = outerException;
            Timber.Forest.e(e, "safe called with exception: ");
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        WebViewFragment webViewFragment = this.fragment;
        try {
            Timber.Forest analyticsTracker = Timber.Forest;
            String method = request.getMethod();
            Uri url = request.getUrl();
            CharSequence description = error.getDescription();
            int errorCode = error.getErrorCode();
            boolean isForMainFrame = request.isForMainFrame();
            StringBuilder sb = new StringBuilder("Webview error: ");
            sb.append(method);
            sb.append(" ");
            sb.append(url);
            sb.append(" ");
            sb.append(description);
            sb.append(" ");
            sb.append(errorCode);
            sb.append(" isForMainFrame: ");
            sb.append(isForMainFrame);
            // Every failed request is logged as a warning with its method, url, description, error
            // code and frame flag, including subresources.
            analyticsTracker.w(sb.toString());
            // Only a main-frame failure replaces the page with the status view. A failing image or
            // script is only logged.
            if (request.isForMainFrame()) {
                StatusView statusView = webViewFragment.getBinding().statusView;
                Intrinsics.checkNotNullExpressionValue(statusView, "statusView");
                statusView.setVisibility(View.VISIBLE);
                // The retry button reloads the same WebView, and the next onPageStarted hides the
                // status view again.
                webViewFragment.getBinding().statusView.setOnButtonClickListener(button -> { view.reload(); return kotlin.Unit.INSTANCE; });
                // The fragment's connected flag picks between the generic error and the offline
                // message.
                if (webViewFragment.connected) {
                    webViewFragment.getBinding().statusView.showGenericError();
                } else {
                    webViewFragment.getBinding().statusView.showOfflineError();
                }
            }
        } catch (Exception e) {
            Timber.Forest.e(e, "safe called with exception: ");
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(realm, "realm");
        WebViewFragment webViewFragment = this.fragment;
        WebViewModel viewModel = webViewFragment.getViewModel();
        viewModel.getClass();
        UrlPolicy urlPolicy = viewModel.useCase;
        urlPolicy.getClass();
        // credentials are only handed to the configured hosts
        if (urlPolicy.config.data.allowedHosts.contains(host)) {
            Credentials credentials = webViewFragment.getViewModel().useCase.config.data.credentials;
            handler.proceed(credentials.username, credentials.password);
        } else {
            handler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        WebViewFragment webViewFragment = this.fragment;
        webViewFragment.getClass();
        WebView webView = this.webView;
        Context context = webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Deep links are tried first. A non-null intent means the app handles the url itself and
        // the WebView never loads it.
        Intent intent = ArticleContentKt.resolveDeepLinkIntent(context, url, false);
        String homeUrl = this.homeUrl;
        if (intent != null) {
            try {
                webViewFragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.Forest.e(e);
            }
            // a link back to the home url also closes the hosting activity
            if (Intrinsics.areEqual(url.toString(), homeUrl)) {
                Activity activity = webViewFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return true;
        }
        WebViewModel viewModel = webViewFragment.getViewModel();
        Intrinsics.checkNotNull(url);
        Context context2 = webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Next, the view model takes mailto, tel, map and PDF urls. True means another app was
        // asked to open the url, so the WebView must not load it.
        if (viewModel.handleExternalUri(context2, url)) {
            // As with deep links, a click on the home url that is handed to another app also
            // finishes the activity.
            if (Intrinsics.areEqual(url.toString(), homeUrl)) {
                Activity activity = webViewFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return true;
        }
        // Any other url gets the default behaviour, which lets the WebView load it itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
