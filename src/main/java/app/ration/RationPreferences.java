package app.ration;

import android.app.Application;
import android.content.SharedPreferences;

import app.content3.i0_2;

public final class RationPreferences {
    public final SharedPreferences preferences;

    public RationPreferences(Application application) {
        i0_2.l(application, "application");
        // Mode 0 is MODE_PRIVATE. Renaming the file would lose the values already stored.
        this.preferences = application.getSharedPreferences("appRationPreffs", 0);
    }
}
