package app.di2;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.consent.ConsentHelper;

import di.provider.ScopedProvider;

import http.HttpCache;
import http.HttpClient;
import http.HttpClientBuilder;

import httputil.DurationChecks;

import inject.DependencyProvider;

import network.BasicAuthInterceptor;
import network.LogoutAuthenticator;
import network.SessionCookieInterceptor;

import network2.HeaderInterceptor;

/**
 * Builds the HTTP client from six resolved dependencies. AppComponent wraps it in
 * SingletonProvider.of.
 */
public final class OkHttpClientProvider implements ScopedProvider {
  public final ConsentHelper module;
  public final DependencyProvider contextProvider;
  public final DependencyProvider debugInterceptorProvider;
  public final DependencyProvider gatewayAuthProvider;
  public final DependencyProvider sessionCookieProvider;
  public final DependencyProvider userAuthenticatorProvider;
  public final DependencyProvider okHttpCacheProvider;

  public OkHttpClientProvider(
      ConsentHelper module,
      DependencyProvider contextProvider,
      DependencyProvider debugInterceptorProvider,
      DependencyProvider gatewayAuthProvider,
      DependencyProvider sessionCookieProvider,
      DependencyProvider userAuthenticatorProvider,
      DependencyProvider okHttpCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.debugInterceptorProvider = debugInterceptorProvider;
    this.gatewayAuthProvider = gatewayAuthProvider;
    this.sessionCookieProvider = sessionCookieProvider;
    this.userAuthenticatorProvider = userAuthenticatorProvider;
    this.okHttpCacheProvider = okHttpCacheProvider;
  }

  /**
   * Reads every dependency before building, and each provider is read once per call.
   */
  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    HeaderInterceptor debugInterceptor = (HeaderInterceptor) debugInterceptorProvider.get();
    BasicAuthInterceptor gatewayAuthInterceptor = (BasicAuthInterceptor) gatewayAuthProvider.get();
    SessionCookieInterceptor sessionCookieInterceptor = (SessionCookieInterceptor) sessionCookieProvider.get();
    LogoutAuthenticator userAuthenticator = (LogoutAuthenticator) userAuthenticatorProvider.get();
    HttpCache okHttpCache = (HttpCache) okHttpCacheProvider.get();

    HttpClientBuilder builder = new HttpClientBuilder();
    builder.authenticator = userAuthenticator;
    builder.cache = okHttpCache;
    // The connect, read and write timeouts are all one minute.
    TimeUnit unit = TimeUnit.MINUTES;
    builder.connectTimeout = DurationChecks.checkDuration(1L, unit);
    builder.readTimeout = DurationChecks.checkDuration(1L, unit);
    builder.writeTimeout = DurationChecks.checkDuration(1L, unit);
    // Application interceptors are registered in this order: debug header first, then gateway
    // auth. The cookie interceptor sits apart from both.
    builder.addInterceptor(debugInterceptor);
    builder.addInterceptor(gatewayAuthInterceptor);
    // The session cookie interceptor runs at the network level.
    builder.networkInterceptors.add(sessionCookieInterceptor);
    return new HttpClient(builder);
  }
}
