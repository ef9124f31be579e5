/*
 * OkHttp interceptor that stamps every outgoing request with fixed app-identification headers, the
 * device's install id, the Android release and a fresh random request id, then passes the rebuilt
 * request down the chain.
 */
package network2;

import java.io.IOException;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.main.Dispatcher;

import java.util.UUID;

public final class HeaderInterceptor implements Interceptor {
    public final InstallIdProvider installIdProvider;
    public final Dispatcher appInfoProvider;
    /**
     * Read once per interceptor instance, when it is constructed.
     */
    public final String androidVersion = Build.VERSION.RELEASE;

    public HeaderInterceptor(InstallIdProvider installIdProvider, Dispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(installIdProvider, "installIdProvider");
        Intrinsics.checkNotNullParameter(dispatcher, "appInfoProvider");
        this.installIdProvider = installIdProvider;
        this.appInfoProvider = dispatcher;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // A new UUID per intercept call, so each request passing through gets a distinct
        // x-request-id.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        Request.Builder requestBuilderNewBuilder = chain.request().newBuilder();
        this.appInfoProvider.getClass();
        // Request.Builder.header replaces any earlier value with the same name, so these headers
        // override ones set by the caller.
        requestBuilderNewBuilder.header("x-app-name", "org.example.shop");
        requestBuilderNewBuilder.header("x-app-version", "1.39.1-302020");
        // The first request reads the install id from preferences, or creates and stores one;
        // later calls reuse the lazy value.
        requestBuilderNewBuilder.header("x-app-install-id", (String) this.installIdProvider.installId.getValue());
        requestBuilderNewBuilder.header("x-app-platform", "Android");
        String str = this.androidVersion;
        Intrinsics.checkNotNullExpressionValue(str, "androidVersion");
        requestBuilderNewBuilder.header("x-platform-version", str);
        requestBuilderNewBuilder.header("x-request-id", string);
        return chain.proceed(requestBuilderNewBuilder.build());
    }
}
