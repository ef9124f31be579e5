// Stand-in for the OneTrust headless SDK (not served here). It loads nothing from the network:
// startSDK answers at once, the banner and the preference centre are plain dialogs, the choices
// made in them are kept in this app's SharedPreferences ("OTStandIn") and handed to the
// registered OTEventListeners. It starts with nothing consented.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    /** Purpose ids and the labels the preference centre shows for them. */
    private static final String[] PURPOSES = {"C0002", "C0004"};
    private static final String[] PURPOSE_LABELS = {"Performance cookies", "Targeting cookies"};
    private static final String KEY_CHOICE_MADE = "choiceMade";

    private final SharedPreferences store;
    private final List<OTEventListener> listeners = new ArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("OTStandIn", Context.MODE_PRIVATE);
    }

    /**
     * The domainUrl, languageCode and params are ignored here; the real SDK uses them to fetch
     * that domain's consent data in the chosen language before it calls back.
     */
    public void startSDK(String domainUrl, String domainIdentifier, String languageCode, OTSdkParams params, OTCallback callback) {
        callback.onSuccess(new OTResponse("OneTrust", 200, "Stand-in started for " + domainIdentifier, ""));
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** True until a choice was made in the banner or the preference centre. */
    public boolean shouldShowBanner() {
        // Only a saved choice decides this here, while the real SDK also bases the answer on the
        // domain data it has downloaded.
        return !store.getBoolean(KEY_CHOICE_MADE, false);
    }

    public void setupUI(FragmentActivity activity, int uiType) {
        if (shouldShowBanner()) {
            showBannerUI(activity);
        }
    }

    public void showBannerUI(FragmentActivity activity) {
        for (OTEventListener listener : snapshot()) {
            listener.onShowBanner(new OTUIDisplayReason(101, "Banner shown"));
        }
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We use cookies for performance and targeting. Choose what you allow.")
                .setCancelable(false)
                .setPositiveButton("Accept all", (dialog, which) -> {
                    saveAll(1);
                    for (OTEventListener listener : snapshot()) {
                        listener.onBannerClickedAcceptAll();
                        listener.onHideBanner();
                    }
                    dismissed("Banner - Allow All");
                })
                .setNegativeButton("Reject all", (dialog, which) -> {
                    saveAll(0);
                    for (OTEventListener listener : snapshot()) {
                        listener.onBannerClickedRejectAll();
                        listener.onHideBanner();
                    }
                    dismissed("Banner - Reject All");
                })
                .setNeutralButton("Settings", (dialog, which) -> {
                    for (OTEventListener listener : snapshot()) {
                        listener.onHideBanner();
                    }
                    showPreferenceCenterUI(activity);
                })
                .show();
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        for (OTEventListener listener : snapshot()) {
            listener.onShowPreferenceCenter(new OTUIDisplayReason(102, "Preference center shown"));
        }
        boolean[] checked = new boolean[PURPOSES.length];
        for (int i = 0; i < PURPOSES.length; i++) {
            checked[i] = store.getInt(PURPOSES[i], 0) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preference center")
                .setCancelable(false)
                .setMultiChoiceItems(PURPOSE_LABELS, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Confirm my choices", (dialog, which) -> {
                    for (int i = 0; i < PURPOSES.length; i++) {
                        int status = checked[i] ? 1 : 0;
                        if (store.getInt(PURPOSES[i], 0) != status || shouldShowBanner()) {
                            store.edit().putInt(PURPOSES[i], status).apply();
                            for (OTEventListener listener : snapshot()) {
                                listener.onPreferenceCenterPurposeConsentChanged(PURPOSES[i], status);
                            }
                        }
                    }
                    store.edit().putBoolean(KEY_CHOICE_MADE, true).apply();
                    for (OTEventListener listener : snapshot()) {
                        listener.onPreferenceCenterConfirmChoices();
                        listener.onHidePreferenceCenter();
                    }
                    dismissed("Preference Center - Confirm");
                })
                .setNeutralButton("Allow all", (dialog, which) -> {
                    saveAll(1);
                    for (OTEventListener listener : snapshot()) {
                        listener.onPreferenceCenterAcceptAll();
                        listener.onHidePreferenceCenter();
                    }
                    dismissed("Preference Center - Allow All");
                })
                .setNegativeButton("Reject all", (dialog, which) -> {
                    saveAll(0);
                    for (OTEventListener listener : snapshot()) {
                        listener.onPreferenceCenterRejectAll();
                        listener.onHidePreferenceCenter();
                    }
                    dismissed("Preference Center - Reject All");
                })
                .show();
    }

    private void saveAll(int status) {
        SharedPreferences.Editor editor = store.edit();
        for (String id : PURPOSES) {
            editor.putInt(id, status);
        }
        editor.putBoolean(KEY_CHOICE_MADE, true).apply();
    }

    private void dismissed(String interactionType) {
        for (OTEventListener listener : snapshot()) {
            listener.allSDKViewsDismissed(interactionType);
        }
    }

    private List<OTEventListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
