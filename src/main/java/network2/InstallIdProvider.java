package network2;

import app.content3.Intrinsics;

import app.core.LazyValue;

import app.functions.Function0;

public final class InstallIdProvider {
    public final PreferencesStore preferences;
    public final LazyValue installId;

    public InstallIdProvider(PreferencesStore sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.preferences = sharedPrefs;
        // Nothing is computed here. The id is produced the first time installId is read.
        this.installId = new LazyValue(new Function0(this, 22));
    }
}
