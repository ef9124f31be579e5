/*
 * Holds a non-null SharedPreferences instance, through which InstallIdProvider reads and stores
 * the install id under APP_ID_KEY.
 */
package network2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.preferences = sharedPrefs;
    }
}
