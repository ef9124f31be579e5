/*
 * Holds the status view, web view and progress bar handed to its constructor; the references are
 * fixed once set and not null-checked.
 */
package app.web;

import android.webkit.WebView;
import android.widget.ProgressBar;

import digital.riag.appsolution.common.view.StatusView;

public final class WebViewHolder {
    public final StatusView statusView;
    public final WebView webView;
    public final ProgressBar progressBar;

    public WebViewHolder(StatusView statusView, WebView webView, ProgressBar progressBar) {
        this.statusView = statusView;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
