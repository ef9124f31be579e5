/*
 * A Runnable that JsBridge posts to the UI thread so that a JavaScript call can change the screen
 * brightness of the bridge's activity. It applies one of two screen modes chosen by the
 * constructor's mode value.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;
import app.dsl.ScreenMode;
import app.ui.AppHelpers;

public final class BrightnessTask implements Runnable {
    // 0 raises the screen to full brightness, any other value restores the user's setting
    public final int mode;
    public final JsBridge bridge;

    public BrightnessTask(JsBridge bridge, int mode) {
        this.mode = mode;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        JsBridge bridge = this.bridge;
        // The bridge passes only 0 and 1; the default branch covers 1 and any other value.
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(bridge, "this$0");
                    ScreenMode screenMode = ScreenMode.MAX;
                    AppHelpers.setScreenBrightness(bridge.activity, screenMode);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(bridge, "this$0");
                    ScreenMode screenMode = ScreenMode.USER_DEFAULT;
                    AppHelpers.setScreenBrightness(bridge.activity, screenMode);
                    return;
                }
        }
    }
}
