package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.inbox.ConsentPreferences;
import app.push.AppSolutionPush;
import app.content3.i0_2;

/**
 * Holds the OneTrust SDK and its parameters, and turns a consent choice into the Adobe privacy
 * status, crash-collection state and a stored consent flag.
 */
public final class ConsentManager {
    public final String domainId;
    public final AppSolutionPush appSolutionPush;
    public final String countryCode;
    public final OTPublishersHeadlessSDK oneTrustSdk;
    public final OTSdkParams sdkParams;

    public ConsentManager(Context context, AppSolutionPush appSolutionPush) {
        i0_2.l(context, "context");
        i0_2.l(appSolutionPush, "appSolutionPush");
        this.appSolutionPush = appSolutionPush;
        this.domainId = "ONETRUST_DOMAIN_ID";
        this.countryCode = "CZ";
        this.oneTrustSdk = new OTPublishersHeadlessSDK(context);
        // No builder options are set, so the SDK parameters are the builder defaults.
        OTSdkParams sdkParamsWithIdentifiers = OTSdkParams.SdkParamsBuilder.newInstance().build();
        i0_2.k(sdkParamsWithIdentifiers, "build(...)");
        this.sdkParams = sdkParamsWithIdentifiers;
    }

    /**
     * Status 0 means denied and any other value, negative included, means given: 0 gives OPT_OUT,
     * 1 or 2 gives OPT_IN.
     */
    public static final void applyPrivacyStatus(ConsentManager consentManager, int consentStatus) {
        consentManager.getClass();
        boolean consentDenied = consentStatus == 0;
        boolean consentGiven = !consentDenied;
        MobilePrivacyStatus privacyStatus = consentGiven ? MobilePrivacyStatus.OPT_IN : MobilePrivacyStatus.OPT_OUT;
        AtomicBoolean atomicBoolean = MobileCore.a;
        if (privacyStatus == null) {
            t7.l_2.b("MobileCore", "MobileCore", "setPrivacyStatus failed - privacyStatus is null.");
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("global.privacy", privacyStatus.q);
            MobileCore.g(hashMap);
        }
        // This flag stores denial, the inverse of the value passed to crash collection below.
        i0_2.b = consentDenied;
        Boolean collectionEnabled = Boolean.valueOf(consentGiven);
        // Crash data collection follows the consent choice and is persisted for later launches.
        nc.s_2 crashDataCollector = jc.e_2.a().a.b;
        // Holding the collector's lock keeps the in-memory flag, the stored preference and the
        // state of g in step when two calls race.
        synchronized (crashDataCollector) {
            if (collectionEnabled != null) {
                crashDataCollector.c = false;
            }
            Boolean resolveEnabled;
            if (collectionEnabled != null) {
                resolveEnabled = collectionEnabled;
            } else {
                ec.g_2 firebaseApp = (ec.g_2) crashDataCollector.e;
                firebaseApp.a();
                resolveEnabled = crashDataCollector.a(firebaseApp.a);
            }
            crashDataCollector.i = resolveEnabled;
            SharedPreferences.Editor editor = ((SharedPreferences) crashDataCollector.d).edit();
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() writes in the background, so the preference may not be on disk when this
            // method returns.
            editor.apply();
            // g.d(null) runs only when b goes from false to true. When b goes back to false, g is
            // replaced, so the next enable runs it again.
            synchronized (crashDataCollector.f) {
                if (crashDataCollector.b()) {
                    if (!crashDataCollector.b) {
                        ((sa.k_2) crashDataCollector.g).d(null);
                        crashDataCollector.b = true;
                    }
                } else if (crashDataCollector.b) {
                    crashDataCollector.g = new sa.k_2();
                    crashDataCollector.b = false;
                }
            }
        }
    }

    /**
     * Any non-zero status is stored as true under USER_CONSENT. appSolutionPush must be a
     * ConsentPreferences, or the cast throws ClassCastException.
     */
    public static final void saveUserConsent(ConsentManager consentManager, int consentStatus) {
        consentManager.getClass();
        boolean consentGiven = consentStatus != 0;
        ConsentPreferences consentPreferences = (ConsentPreferences) consentManager.appSolutionPush;
        SharedPreferences sharedPreferences = consentPreferences.preferences;
        // If the preferences were never set, this throws instead of skipping the save.
        if (sharedPreferences == null) {
            i0_2.q0("sharedPrefs");
            throw null;
        }
        sharedPreferences.edit().putBoolean("USER_CONSENT", consentGiven).apply();
        // Listeners are told only after the write is queued, so they read the new value.
        consentPreferences.notifyChanged();
    }
}
