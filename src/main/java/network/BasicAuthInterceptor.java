/*
 * OkHttp interceptor that picks basic auth credentials from the API mode in effect. When those
 * credentials are present, it sends them as an Authorization header on requests whose URL begins
 * with the current base URL. The base URL, mode and environment table come from the
 * ServerUrlProvider behind baseUrlProvider. They are read afresh on every request, so a mode
 * change applies from the next request on.
 */
package network;

import java.io.IOException;

import app.devsettings2.ApiMode;
import app.devsettings2.ApiModeCustom;
import app.devsettings2.ApiModeDev;
import app.devsettings2.ApiModePreview;
import app.devsettings2.ApiModeProd;

import app.main.Environments;
import app.main.ServerUrlProvider;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BasicAuthInterceptor implements Interceptor {
    /**
     * Typed as ConfigHolder but cast to ServerUrlProvider in intercept, so any other
     * implementation throws ClassCastException there.
     */
    public final ConfigHolder baseUrlProvider;

    public BasicAuthInterceptor(ConfigHolder baseUrlProvider) {
        Intrinsics.checkNotNullParameter(baseUrlProvider, "baseUrlProvider");
        this.baseUrlProvider = baseUrlProvider;
    }

    // Adds the current environment's basic auth credentials to requests for the API host
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ServerUrlProvider serverUrlProvider = (ServerUrlProvider) this.baseUrlProvider;
        String baseUrl = serverUrlProvider.getBaseUrl();
        ApiMode apiMode = serverUrlProvider.environmentStore.getApiMode();
        Environments environments = serverUrlProvider.environments;
        String key;
        // Prod and Custom both use the production credentials, while Preview and Dev use their
        // own. An ApiMode outside these four throws NoWhenBranchMatchedException before the
        // request is touched.
        if (apiMode instanceof ApiModeProd) {
            environments.getClass();
            key = Environments.PRODUCTION_ENDPOINT.basicAuthCredentials;
        } else if (apiMode instanceof ApiModeCustom) {
            environments.getClass();
            key = Environments.PRODUCTION_ENDPOINT.basicAuthCredentials;
        } else if (apiMode instanceof ApiModePreview) {
            environments.getClass();
            key = Environments.PREVIEW_ENDPOINT.basicAuthCredentials;
        } else {
            if (!(apiMode instanceof ApiModeDev)) {
                throw new NoWhenBranchMatchedException();
            }
            environments.getClass();
            key = Environments.DEV_ENDPOINT.basicAuthCredentials;
        }
        Request request = chain.request();
        Response response;
        // The prefix test keeps the credentials off requests to other hosts, and a null credential
        // sends the request unchanged. addHeader appends, so an Authorization header already on
        // the request stays alongside the new one.
        if (key != null && request.url().toString().startsWith(baseUrl)) {
            Request.Builder builder = request.newBuilder();
            builder.addHeader("Authorization", "Basic ".concat(key));
            response = chain.proceed(builder.build());
        } else {
            response = chain.proceed(request);
        }
        return response;
    }
}
