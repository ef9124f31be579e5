/*
 * Builds a new OkHttpClient on each get() from six injected providers: it reads the context, two
 * application interceptors, a network interceptor, an authenticator and a response cache, then
 * applies one-minute timeouts.
 */
package app.di2;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import di.provider.ScopedProvider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;


import javax.inject.Provider;

import network.BasicAuthInterceptor;
import network.LogoutAuthenticator;
import network.SessionCookieInterceptor;

import network2.HeaderInterceptor;

public final class OkHttpClientProvider implements ScopedProvider {
  public final Object module;
  public final Provider contextProvider;
  public final Provider debugInterceptorProvider;
  public final Provider gatewayAuthProvider;
  public final Provider sessionCookieProvider;
  public final Provider userAuthenticatorProvider;
  public final Provider okHttpCacheProvider;

  public OkHttpClientProvider(
      Object module,
      Provider contextProvider,
      Provider debugInterceptorProvider,
      Provider gatewayAuthProvider,
      Provider sessionCookieProvider,
      Provider userAuthenticatorProvider,
      Provider okHttpCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.debugInterceptorProvider = debugInterceptorProvider;
    this.gatewayAuthProvider = gatewayAuthProvider;
    this.sessionCookieProvider = sessionCookieProvider;
    this.userAuthenticatorProvider = userAuthenticatorProvider;
    this.okHttpCacheProvider = okHttpCacheProvider;
  }

  @Override
  public final Object get() {
    // All six providers are read before the builder exists; each cast requires its provider to
    // yield that type, or get() throws a ClassCastException.
    Context context = (Context) contextProvider.get();
    HeaderInterceptor debugInterceptor = (HeaderInterceptor) debugInterceptorProvider.get();
    BasicAuthInterceptor gatewayAuthInterceptor = (BasicAuthInterceptor) gatewayAuthProvider.get();
    SessionCookieInterceptor sessionCookieInterceptor = (SessionCookieInterceptor) sessionCookieProvider.get();
    LogoutAuthenticator userAuthenticator = (LogoutAuthenticator) userAuthenticatorProvider.get();
    Cache okHttpCache = (Cache) okHttpCacheProvider.get();

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // OkHttp calls the authenticator when a response is 401, letting it retry with new credentials
    // or give up by returning null.
    builder.authenticator(userAuthenticator);
    builder.cache(okHttpCache);
    // Each one-minute limit applies separately to connecting, to each read and to each write, not
    // to the whole call.
    TimeUnit unit = TimeUnit.MINUTES;
    builder.connectTimeout(1L, unit);
    builder.readTimeout(1L, unit);
    builder.writeTimeout(1L, unit);
    // Application interceptors run in the order added, so the debug interceptor sees each request
    // before the gateway-auth interceptor and sees the response after it.
    builder.addInterceptor(debugInterceptor);
    builder.addInterceptor(gatewayAuthInterceptor);
    // The session cookie interceptor runs at the network level.
    builder.addNetworkInterceptor(sessionCookieInterceptor);
    return builder.build();
  }
}
