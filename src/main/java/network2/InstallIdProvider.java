package network2;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class InstallIdProvider {
    public final PreferencesStore preferences;
    public final Lazy installId;

    public InstallIdProvider(PreferencesStore sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.preferences = sharedPrefs;
        // Nothing is computed here. The id is produced the first time installId is read.
        this.installId = LazyKt.lazy(this::readOrCreateInstallId);
    }

    /**
     * The id stored under APP_ID_KEY, where the developer settings show it; the first read on a
     * new install makes a random one and stores it.
     */
    private String readOrCreateInstallId() {
        String installId = preferences.preferences.getString("APP_ID_KEY", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.preferences.edit().putString("APP_ID_KEY", installId).apply();
        }
        return installId;
    }
}
