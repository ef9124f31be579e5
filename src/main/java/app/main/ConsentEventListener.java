/*
 * Reacts to consent UI events from the OneTrust SDK. Each choice is written through
 * ConsentManager, and the ConsentPreferences held by that manager is then refreshed. Accept-all
 * and reject-all, from the banner or the preference center, pass 1 or 0 to both saveUserConsent
 * and applyPrivacyStatus. A single purpose change updates only one of the two, picked by its
 * category id. When all SDK views are dismissed, the stored USER_CONSENT flag decides whether the
 * supplied callback runs; the remaining overrides have empty bodies.
 */
package app.main;

import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

import kotlin.jvm.functions.Function0;
import app.inbox.ConsentPreferences;
import support.Checks;

public final class ConsentEventListener extends OTEventListener {
    /**
     * Provides both the target of the static save and apply calls and the preferences object that
     * each handler refreshes afterwards.
     */
    public final ConsentManager owner;
    /**
     * Invoked with no arguments only from allSDKViewsDismissed, and only when USER_CONSENT reads
     * true.
     */
    public final Function0 onUserConsent;

    public ConsentEventListener(ConsentManager consentManager, Function0 errorHandler) {
        this.owner = consentManager;
        this.onUserConsent = errorHandler;
    }

    @Override
    public final void allSDKViewsDismissed(String str) {
        // If ConsentPreferences has not set sharedPrefs yet, this path ends in an exception
        // instead of returning a default.
        SharedPreferences sharedPrefs = ((ConsentPreferences) this.owner.preferences).sharedPrefs;
        if (sharedPrefs == null) {
            Checks.throwUninitialized("sharedPrefs");
            throw null;
        }
        // A missing key counts as false, so on a fresh install with nothing stored the callback
        // does not run.
        if (sharedPrefs.getBoolean("USER_CONSENT", false)) {
            this.onUserConsent.invoke();
        }
    }

    @Override
    public final void onBannerClickedAcceptAll() {
        // Accept-all passes 1 to both calls, here and in onPreferenceCenterAcceptAll; both
        // reject-all handlers pass 0. In every case refresh runs after the two calls.
        ConsentManager.saveUserConsent(this.owner, 1);
        ConsentManager.applyPrivacyStatus(this.owner, 1);
        ((ConsentPreferences) this.owner.preferences).refresh();
    }

    @Override
    public final void onBannerClickedRejectAll() {
        ConsentManager.saveUserConsent(this.owner, 0);
        ConsentManager.applyPrivacyStatus(this.owner, 0);
        ((ConsentPreferences) this.owner.preferences).refresh();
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
        ConsentManager.saveUserConsent(this.owner, 1);
        ConsentManager.applyPrivacyStatus(this.owner, 1);
        ((ConsentPreferences) this.owner.preferences).refresh();
    }

    @Override
    public final void onPreferenceCenterConfirmChoices() {
    }

    @Override
    public final void onPreferenceCenterPurposeConsentChanged(String str, int i) {
        // Only two purpose ids do anything. C0004 goes to saveUserConsent and C0002 goes to
        // applyPrivacyStatus, each with the new status i. Any other id changes nothing but still
        // triggers the refresh. For example, C0002 changed to 0 applies privacy status 0 and
        // leaves the saved consent as it was.
        boolean isC0004 = Checks.areEqual(str, "C0004");
        if (isC0004) {
            ConsentManager.saveUserConsent(this.owner, i);
        } else if (Checks.areEqual(str, "C0002")) {
            ConsentManager.applyPrivacyStatus(this.owner, i);
        }
        ((ConsentPreferences) this.owner.preferences).refresh();
    }

    @Override
    public final void onPreferenceCenterPurposeLegitimateInterestChanged(String str, int i) {
    }

    @Override
    public final void onPreferenceCenterRejectAll() {
        ConsentManager.saveUserConsent(this.owner, 0);
        ConsentManager.applyPrivacyStatus(this.owner, 0);
        ((ConsentPreferences) this.owner.preferences).refresh();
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
