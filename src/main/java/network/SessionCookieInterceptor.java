/*
 * OkHttp interceptor that keeps the session cookie in step for calls to the API base URL. Before
 * the call, it reads the stored session id through ReadSessionIdJob and sends it as the sid
 * cookie. After the call, it scans Set-Cookie headers for sid. A live sid is stored and copied
 * into the Android CookieManager for each configured domain. An already expired sid clears the
 * session and all web view cookies. Requests to other hosts pass through untouched.
 */
package network;

import java.io.IOException;

import android.webkit.CookieManager;

import account.AccountStore;

import app.main.ServerUrlProvider;


import kotlin.jvm.internal.Intrinsics;


import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionCookieInterceptor implements Interceptor {
    public final AccountStore accountManager;
    public final ConfigHolder baseUrlProvider;
    public final CookieConfig webViewCookieRepo;

    public SessionCookieInterceptor(AccountStore accountManager, ConfigHolder baseUrlProvider, CookieConfig webViewCookieRepo) {
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(baseUrlProvider, "baseUrlProvider");
        Intrinsics.checkNotNullParameter(webViewCookieRepo, "webViewCookieRepo");
        this.accountManager = accountManager;
        this.baseUrlProvider = baseUrlProvider;
        this.webViewCookieRepo = webViewCookieRepo;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String baseUrl = ((ServerUrlProvider) this.baseUrlProvider).getBaseUrl();
        Request request = chain.request();
        HttpUrl url = request.url();
        // Sends the stored session id along with requests for the API host
        if (url.toString().startsWith(baseUrl)) {
            ReadSessionIdJob readSessionIdJob = new ReadSessionIdJob(this, null);
            // A null result leaves the request as it was, with no Cookie header added.
            String sessionId = (String) SessionJobsKt.runSessionJob(readSessionIdJob);
            if (sessionId != null) {
                Request.Builder builder = request.newBuilder();
                // header() replaces any Cookie value already on the request, unlike addHeader(),
                // which would keep both.
                builder.header("Cookie", "sid=".concat(sessionId));
                request = builder.build();
            }
        }
        Response response = chain.proceed(request);
        // A returned sid cookie is stored and shared with the web view, an expired one clears the session
        if (url.toString().startsWith(baseUrl)) {
            for (String setCookie : response.headers("Set-Cookie")) {
                // Cookie.parse returns null for a header it cannot parse, so such headers are
                // skipped just like cookies with other names.
                Cookie cookie = Cookie.parse(url, setCookie);
                if (cookie != null && Intrinsics.areEqual(cookie.name(), "sid")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long expiresAt = cookie.expiresAt();
                    CookieConfig cookieRepo = this.webViewCookieRepo;
                    // An expiresAt at or before now, as with a cookie sent to delete sid, takes
                    // the clearing branch.
                    if (expiresAt > currentTimeMillis) {
                        SessionJobsKt.runSessionJob(new StoreSessionCookieJob(this, cookie, null));
                        cookieRepo.getClass();
                        CookieManager cookieManager = CookieManager.getInstance();
                        for (String domain : cookieRepo.config.settings.domains) {
                            cookieManager.setCookie("https://" + domain, cookie.toString());
                            cookieManager.setCookie("https://" + domain, "loggedIn=loggedIn");
                        }
                    } else {
                        SessionJobsKt.runSessionJob(new ClearSessionJob(this, null));
                        cookieRepo.getClass();
                        // This clears every web view cookie, not only those for the configured
                        // domains. The null argument means no completion callback.
                        CookieManager.getInstance().removeAllCookies(null);
                    }
                }
            }
        }
        return response;
    }
}
