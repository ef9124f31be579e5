/*
 * Wraps one OneTrust headless SDK instance for consent handling. The constructor creates the SDK
 * and default start parameters for a fixed domain id and the country CZ. invokeDialog and
 * openDataPolicy start the SDK with those values and register listeners on it. The two static
 * helpers take an integer status, where 0 means denied and anything else means given:
 * applyPrivacyStatus hands it to MobileCore, a static ConsentState flag and Crashlytics, and
 * saveUserConsent stores it in shared preferences.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import app.inbox.ConsentPreferences;
import push.AppSolutionPush;
import app.content3.ConsentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    public final String domainId;
    public final AppSolutionPush preferences;
    public final String countryCode;
    public final OTPublishersHeadlessSDK oneTrustSdk;
    /**
     * Built with no options set; this one object is reused on every startSDK call.
     */
    public final OTSdkParams sdkParams;

    public ConsentManager(Context context, AppSolutionPush appSolutionPush) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSolutionPush, "appSolutionPush");
        this.preferences = appSolutionPush;
        this.domainId = "ONETRUST_DOMAIN_ID";
        this.countryCode = "CZ";
        this.oneTrustSdk = new OTPublishersHeadlessSDK(context);
        OTSdkParams sdkParamsWithIdentifiers = OTSdkParams.SdkParamsBuilder.newInstance().build();
        Intrinsics.checkNotNullExpressionValue(sdkParamsWithIdentifiers, "build(...)");
        this.sdkParams = sdkParamsWithIdentifiers;
    }

    public static final void applyPrivacyStatus(ConsentManager consentManager, int consentStatus) {
        // Fails with NullPointerException on a null manager; nothing else in this method reads it.
        consentManager.getClass();
        boolean consentDenied = consentStatus == 0;
        // Any non-zero status counts as given: 1 or -1 both map to OPT_IN, and only 0 maps to
        // OPT_OUT.
        boolean consentGiven = !consentDenied;
        MobilePrivacyStatus privacyStatus = consentGiven ? MobilePrivacyStatus.OPT_IN : MobilePrivacyStatus.OPT_OUT;
        if (privacyStatus == null) {
            t7.l_2.b("MobileCore", "MobileCore", "setPrivacyStatus failed - privacyStatus is null.");
        } else {
            HashMap hashMap = new HashMap();
            // The chosen status's q value goes into the map under the key global.privacy before
            // the map is passed to MobileCore.
            hashMap.put("global.privacy", privacyStatus.q);
            MobileCore.g(hashMap);
        }
        // The flag is static, so every reader of ConsentState sees it, not just this manager.
        ConsentState.denied = consentDenied;
        Boolean collectionEnabled = Boolean.valueOf(consentGiven);
        // Crash data collection follows the consent choice.
        reporting.FirebaseProvider.getInstance().setCrashlyticsCollectionEnabled(collectionEnabled);
    }

    public static final void saveUserConsent(ConsentManager consentManager, int consentStatus) {
        consentManager.getClass();
        boolean consentGiven = consentStatus != 0;
        // The preferences object must really be a ConsentPreferences, or this cast throws
        // ClassCastException.
        ConsentPreferences consentPreferences = (ConsentPreferences) consentManager.preferences;
        SharedPreferences sharedPreferences = consentPreferences.sharedPrefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        // apply writes to disk in the background, so notifyChanged runs before the value may have
        // reached disk.
        sharedPreferences.edit().putBoolean("USER_CONSENT", consentGiven).apply();
        consentPreferences.notifyChanged();
    }

    /**
     * Opens the preference centre (deep link onetrust): the SDK is started again with a callback
     * of mode 1, and one more event listener stores the choices.
     */
    public final void invokeDialog(FragmentActivity activity) {
        oneTrustSdk.startSDK("cdn.cookielaw.org", domainId, countryCode, sdkParams, new OneTrustStartCallback(this, activity, 1));
        oneTrustSdk.addEventListener(new ConsentEventListener(this, NoOpAction.LISTENER_CALLBACK));
    }

    /**
     * Opens the preference centre like invokeDialog, and once every consent view is dismissed
     * hands onResult whether consent is stored.
     */
    public final void openDataPolicy(FragmentActivity activity, Function1<Boolean, Unit> onResult) {
        invokeDialog(activity);
        // This is added after invokeDialog has issued startSDK and added its own listener, so one
        // call leaves both listeners on the SDK.
        oneTrustSdk.addEventListener(new DataPolicyResultListener(this, onResult));
    }
}
