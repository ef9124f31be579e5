/*
 * Turns one injected provider into a service object chosen by kind: the application context, an
 * account store, an app helper, an HTTP cache, key-value stores, or API clients from a RestClient.
 * What the input provider must yield changes with kind: an Application for kinds 2 and 3, a
 * Context for kinds 0, 1, 4, 5 and 6, and a RestClient for every other kind. The wiring has to
 * match, or the cast in get() throws.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import java.io.File;

import account.AccountStore;

import app.base.AppHelper;

import app.cancel.RestClient;

import app.consent.ConsentHelper;

import casts.CastHelper;

import di.provider.ScopedProvider;

import http.HttpCache;

import inject.DependencyProvider;

import network.AuthApi;
import network.ConfigApi;
import network.DataSource;
import network.StatusApi;

import provision.ProvisionChecks;

import storage.KeyValueStore;

import storagefactory.KeyValueStoreFactory;

import storagefile.StoreFileProducer;

public final class ServiceProviderFactory implements ScopedProvider {
  public final int kind;
  public final ConsentHelper module;
  public final DependencyProvider contextProvider;

  public ServiceProviderFactory (
      ConsentHelper module,
      DependencyProvider contextProvider,
      int kind) {
    this.kind = kind;
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Kinds 1 and 5 pick StoreFileProducer variants 2 and 3; any other kind, including kind 6 coming
   * from get(), gets variant 4.
   */
  public final KeyValueStore createWrapped() {
    switch (kind) {
      case 1:
        Context context1 = (Context) contextProvider.get();
        return KeyValueStoreFactory.create(new StoreFileProducer(context1, 2));
      case 5:
        Context context5 = (Context) contextProvider.get();
        return KeyValueStoreFactory.create(new StoreFileProducer(context5, 3));
      default:
        Context context6 = (Context) contextProvider.get();
        return KeyValueStoreFactory.create(new StoreFileProducer(context6, 4));
    }
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        Context context0 = (Context) contextProvider.get();
        return new AccountStore(context0);
      case 1:
        return createWrapped();
      case 2:
        // Casts to Application, so the provider must supply one; for example, AppComponent passes
        // its Application instance here and gets that application's context back.
        Context application2 = (Application) contextProvider.get();
        Context applicationContext = application2.getApplicationContext();
        return applicationContext;
      case 3:
        Application application3 = (Application) contextProvider.get();
        return new AppHelper(application3);
      case 4:
        Context context4 = (Context) contextProvider.get();
        // The HTTP cache lives in the context's cache directory.
        File cacheDir = context4.getCacheDir();
        return new HttpCache(cacheDir);
      case 5:
        return createWrapped();
      case 6:
        return createWrapped();
      case 7:
        // Kinds 7 to 10 cast the input to RestClient and ask it to create one API interface by
        // class, passing the result to checkNotNullFromProvides before returning it.
        RestClient restClient7 = (RestClient) contextProvider.get();
        ConfigApi configApi = (ConfigApi) restClient7.create(ConfigApi.class);
        ProvisionChecks.checkNotNullFromProvides(configApi);
        return configApi;
      case 8:
        RestClient restClient8 = (RestClient) contextProvider.get();
        DataSource dataSource = (DataSource) restClient8.create(DataSource.class);
        ProvisionChecks.checkNotNullFromProvides(dataSource);
        return dataSource;
      case 9:
        RestClient restClient9 = (RestClient) contextProvider.get();
        AuthApi authApi = (AuthApi) restClient9.create(AuthApi.class);
        ProvisionChecks.checkNotNullFromProvides(authApi);
        return authApi;
      // Kind 10 and any kind not listed above reach this branch.
      default:
        RestClient restClient10 = (RestClient) contextProvider.get();
        StatusApi statusApi = (StatusApi) restClient10.create(StatusApi.class);
        // Supplies the status API client.
        ProvisionChecks.checkNotNullFromProvides(statusApi);
        return statusApi;
    }
  }
}
