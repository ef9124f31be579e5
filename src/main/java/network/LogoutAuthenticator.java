package network;

import app.main.ServerUrlProvider;

import app.content3.i0_2;
import app.content3.x_2;

import app.account.AccountComponents;

import wm.a0_2;
import wm.k0_2;
import wm.p0_2;
import wm.s0_2;
import wm.y_2;

public final class LogoutAuthenticator implements wm.b_2 {
    public final ConfigHolder baseUrlProvider;
    public final AccountComponents deleteUserDataUseCase;

    public LogoutAuthenticator(ConfigHolder baseUrlProvider, AccountComponents deleteUserDataUseCase) {
        i0_2.l(baseUrlProvider, "baseUrlProvider");
        i0_2.l(deleteUserDataUseCase, "deleteUserDataUseCase");
        this.baseUrlProvider = baseUrlProvider;
        this.deleteUserDataUseCase = deleteUserDataUseCase;
    }

    // On an auth challenge from the API host the user data is deleted and the request retried without its cookie
    @Override
    public final rc.b_2 a(s0_2 route, p0_2 response) {
        i0_2.l(response, "response");
        String baseUrl = ((ServerUrlProvider) this.baseUrlProvider).getBaseUrl();
        rc.b_2 request = response.q;
        boolean isApiHost = lm.p_2.w0(((a0_2) request.b).i, baseUrl, false);
        rc.b_2 retryRequest = null;
        if (isApiHost) {
            // Logout starts on every challenge from the API host, even when no retry follows.
            x_2.L1(new LogoutJob(this, null));
            if (((y_2) request.d_3).b("Cookie") != null) {
                k0_2 builder = request.z();
                builder.c.g("Cookie");
                retryRequest = builder.b();
            }
        }
        return retryRequest;
    }
}
