/*
 * Holds the url policy for the WebView screen and does two jobs with it. appendSsoToken adds an
 * encrypted sso_auth query parameter to urls on the SSO host list when a customer is saved.
 * handleExternalUri sends mailto, tel, map and PDF links to other apps and tells the WebView
 * client whether it took the url. A screenshot policy is built from the same url policy.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.main.Dispatcher;

import appconfig.Config;

import collections.StringListUtils;

import customer.SavedCustomer;

import diagnostics.CollectionUtilsKt;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

import random.RandomHolder;
import random.RandomSource;

import kotlin.text.StringsKt;

public final class WebViewModel extends ViewModel {
    public final Dispatcher appInfoProvider;
    public final UrlPolicy useCase;
    public final ScreenshotPolicy screenshotPolicy;

    public WebViewModel(UrlPolicy urlPolicy, Dispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(urlPolicy, "useCase");
        Intrinsics.checkNotNullParameter(dispatcher, "appInfoProvider");
        this.useCase = urlPolicy;
        this.appInfoProvider = dispatcher;
        this.screenshotPolicy = new ScreenshotPolicy(urlPolicy);
    }

    /**
     * Returns the url unchanged when no customer is saved, when the host is not an SSO host, or
     * when any step of building the parameter fails.
     */
    public final String appendSsoToken(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        UrlPolicy urlPolicy = this.useCase;
        Config config = urlPolicy.config;
        SavedCustomer customer = urlPolicy.accountManager.readCustomer();
        if (customer != null && urlPolicy.isHostAllowed(url, urlPolicy.config.data.ssoHosts)) {
            try {
                // The customer id serves as the token and the current time in milliseconds as the
                // timestamp. The same two values appear in the hashed string and in the payload.
                String token = String.valueOf(customer.id);
                urlPolicy.timeProvider.getClass();
                String timestamp = String.valueOf(System.currentTimeMillis());
                // The hash covers token, timestamp and the configured secret in that order, joined
                // like query parameters. The secret itself never goes into the payload.
                String hashInput = "sso_token=" + token + "&sso_timestamp=" + timestamp + "&secret=" + config.data.ssoSecret;
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(StringsKt.encodeToByteArray(hashInput));
                byte[] digest = instance.digest();
                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                String hex = StringListUtils.toHex(digest);
                String email = customer.email;
                String firstName = customer.firstName;
                // A missing first or last name becomes an empty field.
                if (firstName == null) {
                    firstName = "";
                }
                String lastName = customer.lastName;
                if (lastName == null) {
                    lastName = "";
                }
                // The payload is ordered token, e-mail, first name, last name, timestamp, then the
                // hex SHA-256 hash.
                String payload = "sso_token=" + token + "&sso_email=" + email + "&sso_name=" + firstName + "&sso_surname=" + lastName + "&sso_timestamp=" + timestamp + "&sso_hash=" + hex;
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                String key = config.data.ssoKey;
                // AES accepts only 16, 24 or 32 key bytes. Any other length makes init throw,
                // which the catch below turns into an unchanged url.
                byte[] keyBytes = StringsKt.encodeToByteArray(key != null ? key : "");
                urlPolicy.randomProvider.getClass();
                RandomSource randomSource = RandomHolder.random;
                randomSource.getClass();
                // A fresh 16-byte IV, one AES block, comes from the secure random on every call,
                // so the same payload encrypts differently each time.
                byte[] iv = new byte[16];
                randomSource.secureRandom().nextBytes(iv);
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(StringsKt.encodeToByteArray(payload));
                Intrinsics.checkNotNull(encrypted);
                // the iv is sent in front of the ciphertext
                int length = encrypted.length;
                // For example, a 48-byte ciphertext gives a 64-byte buffer, with the IV at 0 to 15
                // and the ciphertext from 16.
                byte[] ivAndCiphertext = Arrays.copyOf(iv, 16 + length);
                System.arraycopy(encrypted, 0, ivAndCiphertext, 16, length);
                Intrinsics.checkNotNull(ivAndCiphertext);
                // Flag 2 is Base64.NO_WRAP, so the value has no line breaks. appendQueryParameter
                // percent-encodes it when it adds the parameter.
                String encodeToString = Base64.encodeToString(ivAndCiphertext, 2);
                url = Uri.parse(url).buildUpon().appendQueryParameter("sso_auth", encodeToString).toString();
            } catch (Exception e) {
                // On failure url still holds its input, because the reassignment above is the last
                // step in the try block.
                Timber.Forest.w("Failed to perform vipdistrict auth", new Object[]{e});
            }
            Intrinsics.checkNotNull(url);
        }
        return url;
    }

    /**
     * Returns true when the url is one of the handled kinds, even if no app could open it. False
     * lets the WebView load the url itself.
     */
    public final boolean handleExternalUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.useCase.getClass();
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
        if (StringsKt.startsWith(uriString, "mailto:", false)) {
            try {
                context.startActivity(new Intent("android.intent.action.SENDTO", uri));
            } catch (ActivityNotFoundException e) {
                // without a mail app the link still counts as handled
            }
        } else if (StringsKt.startsWith(uriString, "tel:", false)) {
            try {
                // substring(4) drops "tel:", so "tel:+123" passes "+123" to the dialer helper.
                CollectionUtilsKt.openDialer(context, uriString.substring(4));
            } catch (ActivityNotFoundException e) {
                // without a dialer the link still counts as handled
            }
        } else {
            String host = uri.getHost();
            String path;
            if (host != null && StringsKt.startsWith(host, "www.google", false) && (path = uri.getPath()) != null
                    && StringsKt.startsWith(path, "/maps", false)) {
                String lastPathSegment = uri.getLastPathSegment();
                // Each '@' in the last path segment becomes "geo:"; for example, segment
                // "@47.1,8.5,15z" becomes "geo:47.1,8.5,15z".
                String geoUri = lastPathSegment != null ? lastPathSegment.replace("@", "geo:") : null;
                if (geoUri == null) {
                    // A maps url with no path segment is not handled and goes back to the WebView.
                    return false;
                }
                Uri parse = Uri.parse(geoUri);
                Intrinsics.checkNotNullParameter(parse, "uri");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // The intent is limited to the Maps app package.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // without the Maps app the link still counts as handled
                }
            } else {
                // The test is case-sensitive and runs on the whole url string, including any query
                // or fragment.
                if (!StringsKt.endsWith(uriString, ".pdf", false)) {
                    return false;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/pdf");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // without a PDF viewer the link still counts as handled
                }
            }
        }
        return true;
    }
}
