/*
 * A Handler callback that reads a "url" string from a message's data bundle and asks the
 * WebChromeClient to open it externally. A message without data or without that key is consumed
 * with no action, because true is always returned.
 */
package app.webview;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class UrlMessageHandler implements Handler.Callback {
    public final CustomWebChromeClient listener;

    public UrlMessageHandler(CustomWebChromeClient customWebChromeClient) {
        this.listener = customWebChromeClient;
    }

    @Override
    public final boolean handleMessage(Message message) {
        CustomWebChromeClient customWebChromeClient = this.listener;
        Intrinsics.checkNotNullParameter(customWebChromeClient, "this$0");
        Intrinsics.checkNotNullParameter(message, "m");
        BaseBundle data = message.getData();
        if (data != null) {
            String url = data.getString("url");
            if (url != null) {
                customWebChromeClient.openExternalUrl(url);
            }
        }
        return true;
    }
}
