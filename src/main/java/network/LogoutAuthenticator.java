/*
 * OkHttp authenticator that acts on auth challenges only for requests under the current base URL.
 * For those it runs LogoutJob through runSessionJob. If the failed request carried a Cookie
 * header, it returns a copy without that header for OkHttp to retry. Returning null makes OkHttp
 * give up, which happens for other hosts and for requests that had no cookie.
 */
package network;

import app.main.ServerUrlProvider;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountComponents;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class LogoutAuthenticator implements Authenticator {
    public final ConfigHolder baseUrlProvider;
    public final AccountComponents deleteUserDataUseCase;

    public LogoutAuthenticator(ConfigHolder baseUrlProvider, AccountComponents deleteUserDataUseCase) {
        Intrinsics.checkNotNullParameter(baseUrlProvider, "baseUrlProvider");
        Intrinsics.checkNotNullParameter(deleteUserDataUseCase, "deleteUserDataUseCase");
        this.baseUrlProvider = baseUrlProvider;
        this.deleteUserDataUseCase = deleteUserDataUseCase;
    }

    // On an auth challenge from the API host the user data is deleted and the request retried without its cookie
    @Override
    public final Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String baseUrl = ((ServerUrlProvider) this.baseUrlProvider).getBaseUrl();
        Request request = response.request();
        boolean isApiHost = request.url().toString().startsWith(baseUrl);
        Request retryRequest = null;
        if (isApiHost) {
            // The logout job runs before any retry request is built, and it runs even when no
            // retry follows.
            SessionJobsKt.runSessionJob(new LogoutJob(this, null));
            // A request without a Cookie header yields null. A challenge on the cookieless retry
            // therefore ends the exchange instead of repeating it.
            if (request.header("Cookie") != null) {
                Request.Builder builder = request.newBuilder();
                builder.removeHeader("Cookie");
                retryRequest = builder.build();
            }
        }
        return retryRequest;
    }
}
