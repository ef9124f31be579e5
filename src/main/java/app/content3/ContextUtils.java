/*
 * Returns the app's private cache directory for the given Context.
 */
package app.content3;

import android.content.Context;

import java.io.File;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static File getCacheFolder(Context context) {
        return context.getCacheDir();
    }
}
