/*
 * Completion callback for the consent SDK's start-up. A failure is only logged with its response
 * code and message. On success it sets up the SDK UI for the host activity in the given mode and
 * opens the preference center when mode is 1. It may also show the banner, depending on the SDK's
 * shouldShowBanner answer and a stored flag.
 */
package app.main;

import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import androidx.fragment.app.FragmentActivity;
import app.inbox.ConsentPreferences;
import logging.Logger;
import support.Checks;

public final class OneTrustStartCallback implements OTCallback {
    public final ConsentManager owner;
    public final FragmentActivity activity;
    public final int mode;

    public OneTrustStartCallback(ConsentManager consentManager, FragmentActivity hostActivity, int mode) {
        this.owner = consentManager;
        this.activity = hostActivity;
        this.mode = mode;
    }

    @Override
    public final void onFailure(OTResponse oTResponse) {
        Checks.checkParam(oTResponse, "otErrorResponse");
        int responseCode = oTResponse.getResponseCode();
        String responseMessage = oTResponse.getResponseMessage();
        Checks.checkReturned(responseMessage, "getResponseMessage(...)");
        Logger.INSTANCE.logMessage("OneTrust start SDK error - code:" + responseCode + ", message:" + responseMessage);
    }

    @Override
    public final void onSuccess(OTResponse oTResponse) {
        int mode = this.mode;
        FragmentActivity hostActivity = this.activity;
        ConsentManager consentManager = this.owner;
        Checks.checkParam(oTResponse, "otSuccessResponse");
        try {
            // If setupUI throws IllegalStateException, it is logged, and the preference center and
            // banner steps below still run.
            consentManager.oneTrustSdk.setupUI(hostActivity, mode);
        } catch (IllegalStateException e) {
            Logger.INSTANCE.logErrorMessage(e, "OneTrust - showing dialog failed!");
        }
        if (mode == 1) {
            consentManager.oneTrustSdk.showPreferenceCenterUI(hostActivity);
        }
        // The banner is shown here only when shouldShowBanner returns false and the stored flag is
        // true. A flag missing from storage counts as true, so by default the banner still appears
        // in that case.
        if (!consentManager.oneTrustSdk.shouldShowBanner()) {
            SharedPreferences sharedPrefs = ((ConsentPreferences) consentManager.preferences).sharedPrefs;
            if (sharedPrefs == null) {
                Checks.throwUninitialized("sharedPrefs");
                throw null;
            }
            if (sharedPrefs.getBoolean("SHOW_OT_BANNER_FOR_BLOOMREACH", true)) {
                consentManager.oneTrustSdk.showBannerUI(hostActivity);
            }
        }
    }
}
