/*
 * Works out once, at construction, whether data collection is enabled and keeps the answer in a
 * final flag. A value stored in a shared preferences file for the given key wins. Failing that,
 * the app manifest's meta-data is used, and if neither has the key the result stays true.
 */
package app.consent2;

import a4.d_2;
import a4.f_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class DataCollectionState {
    /**
     * Final, so later changes to the preferences or the meta-data do not reach an existing
     * instance.
     */
    public final boolean dataCollectionEnabled;

    public DataCollectionState(Context context, String persistenceKey) {
        boolean value = true;
        // reading the static field makes sure its class is initialized first
        Object ignored = f_2.a;
        context = d_2.a(context);
        // The file name is the fixed prefix plus persistenceKey, so each key gets its own file;
        // mode 0 is private.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" +
                persistenceKey, 0);
        // contains is checked first so that a stored false is told apart from a missing entry,
        // which getBoolean would report as the default true.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            value = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey(
                                "firebase_data_collection_default_enabled")) {
                            value = applicationInfo.metaData
                                    .getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException ignoredException) {
            }
        }
        this.dataCollectionEnabled = value;
    }
}
