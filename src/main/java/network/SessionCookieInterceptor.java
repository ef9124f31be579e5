package network;

import android.webkit.CookieManager;

import account.AccountStore;

import app.main.ServerUrlProvider;

import java.util.List;

import app.content3.i0_2;
import app.content3.x_2;

import vl.w_2;

import wm.a0_2;
import wm.c0_2;
import wm.k0_2;
import wm.p0_2;
import wm.q_2;

public final class SessionCookieInterceptor implements c0_2 {
    public final AccountStore accountManager;
    public final ConfigHolder baseUrlProvider;
    public final CookieConfig webViewCookieRepo;

    public SessionCookieInterceptor(AccountStore accountManager, ConfigHolder baseUrlProvider, CookieConfig webViewCookieRepo) {
        i0_2.l(accountManager, "accountManager");
        i0_2.l(baseUrlProvider, "baseUrlProvider");
        i0_2.l(webViewCookieRepo, "webViewCookieRepo");
        this.accountManager = accountManager;
        this.baseUrlProvider = baseUrlProvider;
        this.webViewCookieRepo = webViewCookieRepo;
    }

    @Override
    public final p0_2 a(cn.f_2 chain) {
        String baseUrl = ((ServerUrlProvider) this.baseUrlProvider).getBaseUrl();
        rc.b_2 request = chain.e;
        a0_2 url = (a0_2) request.b;
        // Sends the stored session id along with requests for the API host
        if (lm.p_2.w0(url.i, baseUrl, false)) {
            // When no session id is stored, the request goes out without a Cookie header.
            ReadSessionIdJob readSessionIdJob = new ReadSessionIdJob(this, null);
            String sessionId = (String) x_2.K1(pj.j_2.q, readSessionIdJob);
            if (sessionId != null) {
                k0_2 builder = request.z();
                builder.d("Cookie", "sid=".concat(sessionId));
                request = builder.b();
            }
        }
        p0_2 response = chain.b(request);
        // A returned sid cookie is stored and shared with the web view, an expired one clears the session
        if (lm.p_2.w0(url.i, baseUrl, false)) {
            String setCookie = p0_2.d(response, "Set-Cookie");
            if (setCookie != null) {
                q_2 cookie = w_2.r(url, setCookie);
                // Only a cookie named exactly "sid" is acted on; other Set-Cookie values are
                // ignored.
                if (cookie != null && i0_2.c(cookie.a, "sid")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long expiresAt = cookie.c;
                    CookieConfig cookieRepo = this.webViewCookieRepo;
                    // An expiry equal to or earlier than the current wall-clock time counts as
                    // expired and clears the session.
                    if (expiresAt > currentTimeMillis) {
                        x_2.L1(new StoreSessionCookieJob(this, cookie, null));
                        cookieRepo.getClass();
                        CookieManager cookieManager = CookieManager.getInstance();
                        // For each configured domain, both the sid cookie and a loggedIn marker
                        // are set on its https origin.
                        for (String domain : (List<String>) cookieRepo.config.settings.domains) {
                            cookieManager.setCookie(d.b_2.i("https://", domain), cookie.toString());
                            cookieManager.setCookie("https://" + domain, "loggedIn=loggedIn");
                        }
                    } else {
                        x_2.L1(new ClearSessionJob(this, null));
                        cookieRepo.getClass();
                        // This removes every web view cookie, not only the sid, on all domains.
                        CookieManager.getInstance().removeAllCookies(null);
                    }
                }
            }
        }
        return response;
    }
}
