/*
 * Reads and writes developer settings, the selected API mode and the test credentials, in the
 * preferences held by DevSettingsStorage. getApiMode turns the stored string back into one of the
 * four mode singletons and defaults to prod. saveApiMode writes the mode's value, so a saved mode
 * reads back as the same singleton.
 */
package app.devsettings2;

import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class DevSettingsRepository {

    public final DevSettingsStorage sharedPrefs;

    public DevSettingsRepository(DevSettingsStorage sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.sharedPrefs = sharedPrefs;
    }

    public final ApiMode getApiMode() {
        SharedPreferences sharPrefs = sharedPrefs.preferences;
        String apiModeValue = sharPrefs.getString("KEY_API_MODE", null);
        // Prod is returned for a missing key, for "prod" itself and for any unknown string; only
        // the unknown case is logged. For example, "staging" logs a message and returns PROD.
        ApiMode result = (ApiMode) ApiModeProd.PROD;
        if (apiModeValue == null) return result;
        if (Intrinsics.areEqual(apiModeValue, "custom")) {
            result = (ApiMode) ApiModeCustom.CUSTOM;
        } else {
            if (Intrinsics.areEqual(apiModeValue, "dev")) {
                result = (ApiMode) ApiModeDev.DEV;
            } else if (Intrinsics.areEqual(apiModeValue, "preview")) {
                result = (ApiMode) ApiModePreview.PREVIEW;
            } else if (!Intrinsics.areEqual(apiModeValue, "prod")) {
                Logger.INSTANCE.log(
                        String.join("",
                                "Unexpected api mode ",
                                apiModeValue,
                                " received from shared preferences, falling back to default"));
            }
        }
        return result;
    }

    public final Pair getTestCredentials() {
        String username = sharedPrefs.preferences.getString("KEY_TEST_USER", null);
        // Missing credentials become empty strings, so the returned Pair never holds null.
        if (username == null) username = "";
        String password = sharedPrefs.preferences.getString("KEY_TEST_PASSWORD", null);
        if (password == null) password = "";
        return new Pair(username, password);
    }

    /**
     * Stores the mode's value and the custom URL together, whatever the mode; ServerUrlProvider
     * reads both on its next call.
     */
    public final void saveApiMode(ApiMode apiMode, String customUrl) {
        sharedPrefs.preferences.edit()
                .putString("KEY_API_MODE", apiMode.value)
                .putString("KEY_CUSTOM_URL", customUrl)
                .apply();
    }
}
