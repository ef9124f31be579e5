/*
 * Receives the headless consent SDK's events but acts on one of them. When allSDKViewsDismissed
 * arrives, it reads USER_CONSENT from the shared preferences held by the owning ConsentManager's
 * preferences object and passes the value to the stored callback. The flag is read at that moment,
 * so the callback sees whatever choice was written before the dismissal. The callback runs once
 * for each such event.
 */
package app.main;

import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

import app.inbox.ConsentPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the caller of openDataPolicy, once all consent views are dismissed, whether USER_CONSENT
 * is stored as true. Every other event is left to ConsentEventListener.
 */
public final class DataPolicyResultListener extends OTEventListener {
    public final ConsentManager owner;
    /**
     * Called with the stored consent; the Unit it returns is ignored.
     */
    public final Function1<Boolean, Unit> onResult;

    public DataPolicyResultListener(ConsentManager consentManager, Function1<Boolean, Unit> onResult) {
        this.owner = consentManager;
        this.onResult = onResult;
    }

    @Override
    public final void allSDKViewsDismissed(String str) {
        // owner.preferences must be a ConsentPreferences whose sharedPrefs is set; otherwise this
        // line throws ClassCastException or NullPointerException.
        SharedPreferences sharedPrefs = ((ConsentPreferences) this.owner.preferences).sharedPrefs;
        // A missing key reads as false, so a user who never stored a choice is reported as not
        // consenting.
        this.onResult.invoke(sharedPrefs.getBoolean("USER_CONSENT", false));
    }

    /**
     * This and every override below are empty, so banner, preference-center and vendor-list events
     * have no effect here.
     */
    @Override
    public final void onBannerClickedAcceptAll() {
    }

    @Override
    public final void onBannerClickedRejectAll() {
    }

    @Override
    public final void onHideBanner() {
    }

    @Override
    public final void onHidePreferenceCenter() {
    }

    @Override
    public final void onHideVendorList() {
    }

    @Override
    public final void onPreferenceCenterAcceptAll() {
    }

    @Override
    public final void onPreferenceCenterConfirmChoices() {
    }

    @Override
    public final void onPreferenceCenterPurposeConsentChanged(String str, int i) {
    }

    @Override
    public final void onPreferenceCenterPurposeLegitimateInterestChanged(String str, int i) {
    }

    @Override
    public final void onPreferenceCenterRejectAll() {
    }

    @Override
    public final void onShowBanner(OTUIDisplayReason oTUIDisplayReason) {
    }

    @Override
    public final void onShowPreferenceCenter(OTUIDisplayReason oTUIDisplayReason) {
    }

    @Override
    public final void onShowVendorList() {
    }

    @Override
    public final void onVendorConfirmChoices() {
    }

    @Override
    public final void onVendorListVendorConsentChanged(String str, int i) {
    }

    @Override
    public final void onVendorListVendorLegitimateInterestChanged(String str, int i) {
    }
}
