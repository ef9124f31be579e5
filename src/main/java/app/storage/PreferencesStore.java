/*
 * Wraps a SharedPreferences instance, rejects null at construction, and exposes it through the
 * final prefs field.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore {
    public final SharedPreferences prefs;

    public PreferencesStore(SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.prefs = sharedPrefs;
    }
}
