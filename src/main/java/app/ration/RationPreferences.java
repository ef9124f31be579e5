/*
 * Opens the app-private shared preferences file named appRationPreffs once and keeps it for
 * callers to read and write.
 */
package app.ration;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RationPreferences {
    public final SharedPreferences preferences;

    public RationPreferences(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.preferences = application.getSharedPreferences("appRationPreffs", Context.MODE_PRIVATE);
    }
}
