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

import app.content3.NullChecks;
import app.dsl.IntentExtras;
import app.dsl.LoginMode;
import app.inbox.ClickAction;
import app.ui4.UiHelpers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import consent.sdk.HashUtils;

import core.ValuePair;

import customer.SavedCustomer;

import digital.riag.appsolution.webview.presentation.UserInfo;

import functions.ErrorHandler;
import functions.ValueHandler;

import java.util.ArrayList;

import logging.AnalyticsTracker;
import logging.Logger;

import share.ShareIntent;

import sharecompat.ShareClipData;

import text.MessageBuilder;

public final class JsBridge {
    public final Activity activity;
    public final AccountStore accountManager;
    public final ErrorHandler closeCallback;
    public final ValueHandler vibrateCallback;
    public final JsonAdapter userInfoAdapter;

    public JsBridge(FragmentActivity activity, AccountStore accountStore, Moshi moshi, CloseAction closeAction, ClickAction clickAction) {
        this.activity = activity;
        this.accountManager = accountStore;
        this.closeCallback = closeAction;
        this.vibrateCallback = clickAction;
        this.userInfoAdapter = moshi.adapter(UserInfo.class);
    }

    @JavascriptInterface
    public final void closeWebview() {
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        analyticsTracker.debug("closeWebview");
        // Closing is left to the callback given at construction; this class never finishes the
        // activity itself.
        this.closeCallback.invoke();
    }

    @JavascriptInterface
    public final String getUserInfo() {
        String userInfoJson;
        AccountStore accountStore = this.accountManager;
        SavedCustomer customer = accountStore.readCustomer();
        if (customer != null) {
            ValuePair pair = null;
            SharedPreferences sharedPreferences = accountStore.prefs;
            String joeEmailString = sharedPreferences.getString("JOE_EMAIL", null);
            String joeEmailSignatureString = sharedPreferences.getString("JOE_EMAIL_SIGNATURE", null);
            // The stored pair is used only when its e-mail is present; a stored signature without
            // an e-mail is ignored. The pair may still carry a null signature.
            if (joeEmailString != null) {
                pair = new ValuePair(joeEmailString, joeEmailSignatureString);
            }
            // without a stored JOE e-mail the customer's own e-mail is used
            if (pair == null) {
                pair = new ValuePair(customer.email, customer.emailSignature);
            }
            String email = (String) pair.first;
            String signature = (String) pair.second;
            // A missing signature is sent as an empty string, so the signature field always holds
            // a string.
            if (signature == null) {
                signature = "";
            }
            // The full name is first and last name joined by one space.
            UserInfo userInfo = new UserInfo(customer.firstName + " " + customer.lastName, email, signature);
            userInfoJson = this.userInfoAdapter.toJson(userInfo);
        } else {
            userInfoJson = null;
        }
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        // Only logs whether info exists, never the e-mail or signature themselves.
        analyticsTracker.debug("getUserInfo called, user info present: " + (userInfoJson != null));
        return userInfoJson;
    }

    @JavascriptInterface
    public final void increaseScreenBrightness() {
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        analyticsTracker.debug("increaseScreenBrightness");
        // JavaScript calls run off the UI thread, so the brightness change is posted to it rather
        // than applied here.
        this.activity.runOnUiThread(new BrightnessTask(this, 0));
    }

    @JavascriptInterface
    public final void nativeShare(String title, String text, String url) {
        NullChecks.checkParameter(title, "title");
        NullChecks.checkParameter(text, "text");
        NullChecks.checkParameter(url, "url");
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        analyticsTracker.debug(MessageBuilder.combine(new StringBuilder("nativeShare title: ").append(title).append(", text: ").append(text), ", url: ", url));
        ShareIntent shareIntent = new ShareIntent(this.activity, 2);
        shareIntent.chooserTitle = title;
        String shareText = HashUtils.join(text, "\n", url);
        ((Intent) shareIntent.intent).putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
        ((Intent) shareIntent.intent).setType("text/plain");
        // Each e-mail list is moved into its extra and the field cleared, so the same list is not
        // added twice.
        Context context = (Context) shareIntent.context;
        ArrayList toList = (ArrayList) shareIntent.emailTo;
        if (toList != null) {
            shareIntent.putList("android.intent.extra.EMAIL", toList);
            shareIntent.emailTo = null;
        }
        ArrayList ccList = (ArrayList) shareIntent.emailCc;
        if (ccList != null) {
            shareIntent.putList("android.intent.extra.CC", ccList);
            shareIntent.emailCc = null;
        }
        ArrayList bccList = (ArrayList) shareIntent.emailBcc;
        if (bccList != null) {
            shareIntent.putList("android.intent.extra.BCC", bccList);
            shareIntent.emailBcc = null;
        }
        ArrayList streamList = (ArrayList) shareIntent.streams;
        // Zero or one stream uses SEND. Two or more streams need SEND_MULTIPLE with a parcelable
        // list in EXTRA_STREAM.
        if (streamList == null || streamList.size() <= 1) {
            ((Intent) shareIntent.intent).setAction("android.intent.action.SEND");
            ArrayList singleStreamList = (ArrayList) shareIntent.streams;
            // With no stream, any leftover stream extra is removed so only the text is shared.
            if (singleStreamList == null || singleStreamList.isEmpty()) {
                ((Intent) shareIntent.intent).removeExtra("android.intent.extra.STREAM");
                ShareClipData.clear((Intent) shareIntent.intent);
            } else {
                ((Intent) shareIntent.intent).putExtra("android.intent.extra.STREAM", (Parcelable) ((ArrayList) shareIntent.streams).get(0));
                ShareClipData.attachStreams((Intent) shareIntent.intent, (ArrayList) shareIntent.streams);
            }
        } else {
            ((Intent) shareIntent.intent).setAction("android.intent.action.SEND_MULTIPLE");
            ((Intent) shareIntent.intent).putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList) shareIntent.streams);
            ShareClipData.attachStreams((Intent) shareIntent.intent, (ArrayList) shareIntent.streams);
        }
        // The chooser title is the title supplied by the page.
        context.startActivity(Intent.createChooser((Intent) shareIntent.intent, (CharSequence) shareIntent.chooserTitle));
    }

    @JavascriptInterface
    public final void openLogin() {
        Activity activity = this.activity;
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        analyticsTracker.debug("openLogin called");
        // The login activity is tried first. If it is not part of the app,
        // ActivityNotFoundException leads to the other login screen.
        try {
            ValueHandler intentSetup = IntentExtras.LOGIN_OR_DELIVERY;
            NullChecks.checkParameter(activity, "<this>");
            // The class is named inside this app's own package, so the intent targets one
            // component here rather than any app that handles VIEW.
            Intent loginIntent = new Intent("android.intent.action.VIEW").setClassName(activity.getPackageName(), "digital.riag.appsolution.loginint.presentation.LoginIntActivity");
            NullChecks.checkExpression(loginIntent, "setClassName(...)");
            intentSetup.invoke(loginIntent);
            activity.startActivity(loginIntent);
        } catch (ActivityNotFoundException e) {
            // fall back to the JOE login screen
            NullChecks.checkParameter(activity, "<this>");
            Intent joeLoginIntent = new Intent("android.intent.action.VIEW").setClassName(activity.getPackageName(), "digital.riag.appsolution.joelogin.presentation.JoeLoginActivity");
            NullChecks.checkExpression(joeLoginIntent, "setClassName(...)");
            joeLoginIntent.putExtra("MODE", LoginMode.LOGIN);
            activity.startActivity(joeLoginIntent);
        }
    }

    @JavascriptInterface
    public final void resetScreenBrightness() {
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        analyticsTracker.debug("resetScreenBrightness");
        this.activity.runOnUiThread(new BrightnessTask(this, 1));
    }

    @JavascriptInterface
    public final void vibrate(int durationMs) {
        AnalyticsTracker analyticsTracker = Logger.tracker;
        analyticsTracker.prepare();
        // The raw value from the page is logged before it is bounded.
        analyticsTracker.debug("vibrate " + durationMs + " ms");
        // limited to at most ten seconds
        Long duration = (long) UiHelpers.clamp(durationMs, 0, 10000);
        // The callback receives a boxed Long, not the int.
        this.vibrateCallback.invoke(duration);
    }
}
