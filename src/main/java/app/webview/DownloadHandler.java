/*
 * Sends WebView downloads to another app. Each download url is opened with a VIEW intent that
 * carries the reported MIME type. When the download is the page the fragment opened, the hosting
 * activity is finished.
 */
package app.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class DownloadHandler implements DownloadListener {
    public final WebViewFragment fragment;
    /**
     * This is the url the fragment loaded, and each download url is compared with it.
     */
    public final String url;

    public DownloadHandler(WebViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String pageUrl = this.url;
        Intrinsics.checkNotNullParameter(pageUrl, "$url");
        // A null download url is ignored.
        if (url != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), mimeType);
                fragment.startActivity(intent);
                // a download of the page itself leaves nothing to show, so the screen closes
                if (Intrinsics.areEqual(url, pageUrl)) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } catch (ActivityNotFoundException e) {
                Timber.Forest.e(e);
            }
        }
    }
}
