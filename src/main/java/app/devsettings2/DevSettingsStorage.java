/*
 * Opens the private preferences file "DEVELOPER_SETTINGS" once per instance and exposes it to
 * DevSettingsRepository, which does its reads and writes through it.
 */
package app.devsettings2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DevSettingsStorage {

    public final SharedPreferences preferences;

    public DevSettingsStorage(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.preferences = application.getSharedPreferences("DEVELOPER_SETTINGS", Context.MODE_PRIVATE);
    }
}
