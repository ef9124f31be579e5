/*
 * Exposes native actions to page JavaScript through methods marked with JavascriptInterface. These
 * cover closing the screen, reading the signed-in customer's name, e-mail and signature as JSON,
 * sharing text, opening login, vibrating and changing brightness. Closing and vibrating are passed
 * to callbacks supplied by the owner. Brightness changes are posted to the UI thread through
 * BrightnessTask. User info is read from the account store and serialised with a Moshi adapter.
 */
package app.webview;

import account.AccountStore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dsl.IntentExtras;
import app.dsl.LoginMode;
import androidx.core.app.ShareCompat;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

import customer.SavedCustomer;

import digital.riag.appsolution.webview.presentation.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class JsBridge {
    public final Activity activity;
    public final AccountStore accountManager;
    /**
     * Invoked by closeWebview; the owner decides what closing means.
     */
    public final Function0<Unit> closeCallback;
    /**
     * Receives the vibration length in milliseconds after vibrate has clamped it.
     */
    public final Function1<Long, Unit> vibrateCallback;
    public final JsonAdapter userInfoAdapter;

    public JsBridge(FragmentActivity activity, AccountStore accountStore, Moshi moshi, Function0<Unit> closeAction, Function1<Long, Unit> clickAction) {
        this.activity = activity;
        this.accountManager = accountStore;
        this.closeCallback = closeAction;
        this.vibrateCallback = clickAction;
        this.userInfoAdapter = moshi.adapter(UserInfo.class);
    }

    @JavascriptInterface
    public final void closeWebview() {
        Timber.Forest analyticsTracker = Timber.Forest;
        analyticsTracker.d("closeWebview");
        this.closeCallback.invoke();
    }

    @JavascriptInterface
    public final String getUserInfo() {
        String userInfoJson;
        AccountStore accountStore = this.accountManager;
        SavedCustomer customer = accountStore.readCustomer();
        if (customer != null) {
            Pair<String, String> pair = null;
            SharedPreferences sharedPreferences = accountStore.prefs;
            // A stored JOE e-mail takes precedence, paired with its stored signature even when
            // that signature is absent.
            String joeEmailString = sharedPreferences.getString("JOE_EMAIL", null);
            String joeEmailSignatureString = sharedPreferences.getString("JOE_EMAIL_SIGNATURE", null);
            if (joeEmailString != null) {
                pair = new Pair<>(joeEmailString, joeEmailSignatureString);
            }
            // without a stored JOE e-mail the customer's own e-mail is used
            if (pair == null) {
                pair = new Pair<>(customer.email, customer.emailSignature);
            }
            String email = pair.getFirst();
            String signature = pair.getSecond();
            // A missing signature is sent as an empty value so the JSON always has the field.
            if (signature == null) {
                signature = "";
            }
            // The display name joins the first and last name with one space; for example, first
            // name A and last name B give "A B".
            UserInfo userInfo = new UserInfo(customer.firstName + " " + customer.lastName, email, signature);
            userInfoJson = this.userInfoAdapter.toJson(userInfo);
        } else {
            userInfoJson = null;
        }
        Timber.Forest analyticsTracker = Timber.Forest;
        // Only the presence of user info is logged, not its contents.
        analyticsTracker.d("getUserInfo called, user info present: " + (userInfoJson != null));
        return userInfoJson;
    }

    @JavascriptInterface
    public final void increaseScreenBrightness() {
        Timber.Forest analyticsTracker = Timber.Forest;
        analyticsTracker.d("increaseScreenBrightness");
        // JavaScript interface calls do not arrive on the UI thread, so the window change is
        // posted there.
        this.activity.runOnUiThread(new BrightnessTask(this, 0));
    }

    @JavascriptInterface
    public final void nativeShare(String title, String text, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(url, "url");
        Timber.Forest analyticsTracker = Timber.Forest;
        analyticsTracker.d("nativeShare title: " + title + ", text: " + text + ", url: " + url);
        // The page's text and url are shared as plain text, in a chooser titled by the page.
        new ShareCompat.IntentBuilder(this.activity).setType("text/plain").setText(text + "\n" + url).setChooserTitle(title).startChooser();
    }

    @JavascriptInterface
    public final void openLogin() {
        Activity activity = this.activity;
        Timber.Forest analyticsTracker = Timber.Forest;
        analyticsTracker.d("openLogin called");
        try {
            // The first attempt names the login activity by class in the app's own package and
            // applies the LOGIN_OR_DELIVERY extras before starting it.
            Function1<Intent, Unit> intentSetup = IntentExtras.LOGIN_OR_DELIVERY;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intent loginIntent = new Intent("android.intent.action.VIEW").setClassName(activity.getPackageName(), "digital.riag.appsolution.loginint.presentation.LoginIntActivity");
            Intrinsics.checkNotNullExpressionValue(loginIntent, "setClassName(...)");
            intentSetup.invoke(loginIntent);
            activity.startActivity(loginIntent);
        } catch (ActivityNotFoundException e) {
            // fall back to the JOE login screen
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intent joeLoginIntent = new Intent("android.intent.action.VIEW").setClassName(activity.getPackageName(), "digital.riag.appsolution.joelogin.presentation.JoeLoginActivity");
            Intrinsics.checkNotNullExpressionValue(joeLoginIntent, "setClassName(...)");
            // The fallback opens in login mode. A failure to start it is not caught in this
            // method.
            joeLoginIntent.putExtra("MODE", LoginMode.LOGIN);
            activity.startActivity(joeLoginIntent);
        }
    }

    @JavascriptInterface
    public final void resetScreenBrightness() {
        Timber.Forest analyticsTracker = Timber.Forest;
        analyticsTracker.d("resetScreenBrightness");
        this.activity.runOnUiThread(new BrightnessTask(this, 1));
    }

    @JavascriptInterface
    public final void vibrate(int durationMs) {
        Timber.Forest analyticsTracker = Timber.Forest;
        analyticsTracker.d("vibrate " + durationMs + " ms");
        // limited to at most ten seconds
        Long duration = (long) RangesKt.coerceIn(durationMs, 0, 10000);
        this.vibrateCallback.invoke(duration);
    }
}
