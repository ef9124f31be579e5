/*
 * Wires the app's object graph in one constructor by chaining provider objects, each built from
 * providers created on earlier lines, and exposes a few results through typed accessors. Most
 * providers are wrapped in SingletonProvider.of; the rest, such as networkConfigProvider and the
 * four built near the end, are used as plain objects. The int passed last to each provider
 * constructor picks which object its get() makes, as the switch statements in
 * ServiceProviderFactory and MoshiProvider show. Accessors cast whatever get() returns to their
 * declared type, so a provider wired with the wrong kind fails there with a ClassCastException.
 */
package app.di2;

import android.app.Application;

import account.AccountStore;

import app.cancel.RestClient;

import app.consent.ConsentHelper;

import app.main.AppModule;
import app.main.AppServices;
import app.main.Dispatcher;
import app.main.ProviderFactory;

import app.menu.AccountProvider;
import app.menu.MenuDefaults;
import app.menu.MenuItemPriceProvider;

import app.storefinder.config.ConfigRepository;
import app.storefinder.config.CurrencyDefaults;
import app.storefinder.config.NetworkModule;
import app.storefinder.config.StoreDefaults;

import appstate.AppStateStore;

import combined.BiProvider;

import coroutines.AppCoroutineScope;

import data.mapper.MapperFactory;
import data.mapper.Placeholders;

import dependent.DependentProvider;

import di.provider.InstanceProvider;
import di.provider.SingletonProvider;

import inject.DependencyProvider;

import lazy.LazyProvider;

import network.ConfigHolder;

import permission.PermissionActivityResultSource;
import permission.PermissionDefaults;

import placeholder.PlaceholderDefaults;

import push.AppSolutionPush;

import restclient.RestClientProvider;

import switching.SwitchingProvider;

import theme.ThemeDefaults;

public final class AppComponent {
  public final Application application;
  public final Dispatcher dispatcher;
  public final NetworkModule networkModule;
  public final AppServices appServices;
  public final AppSolutionPush appSolutionPush;
  public final AppServices appServices1;
  /**
   * Wraps the Application given to the constructor; it is passed wherever a provider casts its
   * input to Application, as ServiceProviderFactory kinds 2 and 3 do.
   */
  public final InstanceProvider applicationInstance;
  public final DependencyProvider applicationContextProvider;
  public final DependencyProvider settingsSourceProvider;
  public final DependencyProvider settingsProvider;
  public final DependencyProvider debugInfoInterceptorProvider;
  public final InstanceProvider configHolderInstance;
  public final DependencyProvider gatewayAuthInterceptorProvider;
  public final DependencyProvider accountStoreProvider;
  public final SwitchingProvider networkConfigProvider;
  public final DependencyProvider sessionCookieInterceptorProvider;
  public final DependencyProvider userAuthenticatorProvider;
  public final DependencyProvider okHttpCacheProvider;
  public final DependencyProvider okHttpClientProvider;
  public final DependencyProvider moshiProvider;
  public final DependencyProvider restClientProvider;
  public final DependencyProvider configRepositoryProvider;
  public final DependencyProvider authApiProvider;
  public final DependencyProvider newsProvider;
  public final DependencyProvider appHelperProvider;
  public final DependencyProvider appStateStoreProvider;
  public final DependencyProvider cartDefaultsStoreProvider;
  public final DependencyProvider cartSettingsStoreProvider;
  public final DependencyProvider menuItemPriceProviderHolder;
  public final DependencyProvider accountProviderHolder;
  public final DependencyProvider appScopeProvider;
  public final DependencyProvider dataSourceProvider;
  public final DependencyProvider currenciesProvider;
  public final DependencyProvider onboardingStateProvider;
  public final DependencyProvider permissionResultSourceProvider;
  public final SwitchingProvider filterSettingsProvider;
  public final SwitchingProvider baseUrlProvider;
  public final DependentProvider accountDatabaseProvider;
  public final DependentProvider dynamicThemeProvider;
  public final DependencyProvider franchiseRepositoryProvider;

  /**
   * Some arguments, such as appServices2 to appServices4, appModule, appModule1, consentHelper,
   * consentHelper1 and configHolder, only feed providers built here, while application,
   * dispatcher, networkModule, appSolutionPush, appServices and appServices1 are also kept in
   * fields.
   */
  public AppComponent (
      ConsentHelper consentHelper,
      ConsentHelper consentHelper1,
      AppModule appModule,
      AppServices appServices2,
      AppServices appServices3,
      AppServices appServices4,
      AppModule appModule1,
      AppServices appServices,
      AppServices appServices1,
      Application application,
      ConfigHolder configHolder,
      Dispatcher dispatcher,
      NetworkModule networkModule,
      AppSolutionPush appSolutionPush) {
    this.application = application;
    this.dispatcher = dispatcher;
    this.networkModule = networkModule;
    this.appServices = appServices;
    this.appSolutionPush = appSolutionPush;
    this.appServices1 = appServices1;
    this.applicationInstance = InstanceProvider.of(application);
    // ServiceProviderFactory kind 2 casts the Application instance and returns its
    // getApplicationContext(); the context-based providers below take this provider, so it must be
    // built before them.
    applicationContextProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, this.applicationInstance, 2));
    DependencyProvider settingsSource = SingletonProvider.of(new DependentProvider(appModule, this.applicationInstance, 2));
    settingsSourceProvider = SingletonProvider.of(new SwitchingProvider(settingsSource, 2));
    this.settingsProvider = SingletonProvider.of(new SwitchingProvider(settingsSourceProvider, 3));
    InstanceProvider dispatcherInstance = InstanceProvider.of(dispatcher);
    // Combines the settings chain with the dispatcher; OkHttpClientProvider later casts this
    // provider's result to HeaderInterceptor and adds it as the first interceptor.
    debugInfoInterceptorProvider = SingletonProvider.of(new ProviderFactory(this.settingsProvider, dispatcherInstance, 4));
    configHolderInstance = InstanceProvider.of(configHolder);
    gatewayAuthInterceptorProvider = SingletonProvider.of(new SwitchingProvider(configHolderInstance, 16));
    // Kind 0 builds an AccountStore from the application context; the session-cookie and push
    // providers below read it, and accountStore() returns it.
    accountStoreProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, applicationContextProvider, 0));
    InstanceProvider networkModuleInstance = InstanceProvider.of(networkModule);
    // Not wrapped in SingletonProvider.of, unlike the providers around it; it feeds both
    // BiProviders below.
    networkConfigProvider = new SwitchingProvider(networkModuleInstance, 17);
    // The session-cookie interceptor depends on the account store, the config holder and the
    // network config, so all three must exist before this line.
    sessionCookieInterceptorProvider = SingletonProvider.of(new BiProvider(accountStoreProvider, configHolderInstance, networkConfigProvider, 1));
    InstanceProvider pushInstance = InstanceProvider.of(appSolutionPush);
    BiProvider pushProvider = new BiProvider(accountStoreProvider, networkConfigProvider, pushInstance, 2);
    // Combines the config holder with the push BiProvider; the OkHttp client casts this result to
    // LogoutAuthenticator and installs it as its authenticator.
    userAuthenticatorProvider = SingletonProvider.of(new ProviderFactory(configHolderInstance, pushProvider, 7));
    // Kind 4 builds an HttpCache in the context's getCacheDir(); OkHttpClientProvider casts it to
    // okhttp3.Cache, so that cast must hold.
    okHttpCacheProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, applicationContextProvider, 4));
    // Takes the context provider plus the interceptor, authenticator and cache providers built
    // above; each get() on the inner OkHttpClientProvider builds a new client from their current
    // results.
    okHttpClientProvider = SingletonProvider.of(new OkHttpClientProvider(consentHelper1, applicationContextProvider,
        debugInfoInterceptorProvider, gatewayAuthInterceptorProvider, sessionCookieInterceptorProvider,
        userAuthenticatorProvider, okHttpCacheProvider));
    // Kind 0 selects the branch that builds the adapter-configured Moshi, unlike kind 1 at
    // appScopeProvider, which makes a coroutine scope.
    moshiProvider = SingletonProvider.of(new MoshiProvider(consentHelper, 0));
    // The RestClient combines the Moshi, the OkHttp client and the config holder; the API
    // providers after it (kinds 7, 10, 9 and 8) each call create on it for one interface.
    restClientProvider = SingletonProvider.of(new RestClientProvider(consentHelper, moshiProvider, okHttpClientProvider, configHolderInstance));
    // Kind 7 asks the RestClient for a ConfigApi implementation.
    DependencyProvider configApiProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, restClientProvider, 7));
    StoreDefaults itemDefaults = Placeholders.itemDefaults;
    SwitchingProvider itemSwitch = new SwitchingProvider(itemDefaults, 13);
    SwitchingProvider nestedItemSwitch = new SwitchingProvider(itemSwitch, 14);
    StoreDefaults textDefaults = Placeholders.textDefaults;
    StoreDefaults colorDefaults = Placeholders.colorDefaults;
    StoreDefaults buttonDefaults = Placeholders.buttonDefaults;
    StoreDefaults imageDefaults = Placeholders.imageDefaults;
    // MapperFactory kind 2 takes the nested item switch and the four Placeholders defaults;
    // configRepositoryProvider then pairs this mapper with the ConfigApi provider.
    MapperFactory configMapper = new MapperFactory(nestedItemSwitch, textDefaults, colorDefaults, buttonDefaults, imageDefaults, 2);
    configRepositoryProvider = SingletonProvider.of(new ProviderFactory(configApiProvider, configMapper, 1));
    // Kind 10 falls to ServiceProviderFactory's default branch, which returns a StatusApi.
    DependencyProvider statusApiProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, restClientProvider, 10));
    StoreDefaults statusDefaults = Placeholders.statusDefaults;
    SwitchingProvider statusSwitch = new SwitchingProvider(statusDefaults, 11);
    SingletonProvider.of(new ProviderFactory(statusApiProvider, statusSwitch, 3));
    // Kind 9 returns an AuthApi from the same RestClient provider.
    authApiProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, restClientProvider, 9));
    DependencyProvider newsSource = SingletonProvider.of(new DependentProvider(appServices4, applicationContextProvider, 1));
    newsProvider = SingletonProvider.of(new SwitchingProvider(newsSource, 6));
    // Kind 3 casts its input to Application, which is why it gets applicationInstance rather than
    // the application-context provider.
    appHelperProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, this.applicationInstance, 3));
    DependencyProvider lazySource = SingletonProvider.of(new LazyProvider(appServices2, applicationContextProvider, 1));
    DependencyProvider lazyWrapper = SingletonProvider.of(new LazyProvider(appServices2, lazySource, 0));
    // Depends on configRepositoryProvider, so it must stay after the configuration repository is
    // built.
    appStateStoreProvider = SingletonProvider.of(new ProviderFactory(lazyWrapper, configRepositoryProvider, 8));
    SingletonProvider.of(new ServiceProviderFactory(consentHelper, applicationContextProvider, 1));
    // Kinds 5 and 6 each build a KeyValueStore from the application context, over
    // StoreFileProducer variants 3 and 4 respectively.
    cartDefaultsStoreProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, applicationContextProvider, 5));
    cartSettingsStoreProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, applicationContextProvider, 6));
    StoreDefaults placeholderDefaults = PlaceholderDefaults.defaults;
    SingletonProvider.of(new DependentProvider(appServices3, placeholderDefaults, 5));
    menuItemPriceProviderHolder = SingletonProvider.of(MenuDefaults.priceProvider);
    accountProviderHolder = SingletonProvider.of(MenuDefaults.accountProvider);
    // MoshiProvider with any kind other than 0 returns a new CoroutineScope on each get, so
    // appScope() hands out one shared scope only as far as this SingletonProvider wrapper keeps
    // its first result.
    appScopeProvider = SingletonProvider.of(new MoshiProvider(appModule1, 1));
    // Kind 8 returns a DataSource from the RestClient.
    dataSourceProvider = SingletonProvider.of(new ServiceProviderFactory(consentHelper, restClientProvider, 8));
    SingletonProvider.of(new ProviderFactory(dataSourceProvider, appScopeProvider, 2));
    currenciesProvider = SingletonProvider.of(CurrencyDefaults.currencies);
    onboardingStateProvider = SingletonProvider.of(ThemeDefaults.defaults);
    permissionResultSourceProvider = SingletonProvider.of(PermissionDefaults.defaults);
    SingletonProvider.of(new SwitchingProvider(applicationContextProvider, 18));
    // The next four providers are plain objects, not singleton-wrapped; only
    // franchiseRepositoryProvider wraps the last two of them.
    filterSettingsProvider = new SwitchingProvider(this.applicationInstance, 7);
    baseUrlProvider = new SwitchingProvider(filterSettingsProvider, 8);
    accountDatabaseProvider = new DependentProvider(appServices1, baseUrlProvider, 4);
    dynamicThemeProvider = new DependentProvider(appServices, onboardingStateProvider, 3);
    franchiseRepositoryProvider = SingletonProvider.of(new ProviderFactory(accountDatabaseProvider, dynamicThemeProvider, 5));
  }

  /**
   * Each accessor casts its provider's get() result; here that is the ServiceProviderFactory kind
   * 0 result, an AccountStore.
   */
  public final AccountStore accountStore() {
    return (AccountStore) accountStoreProvider.get();
  }

  /**
   * The scope comes from MoshiProvider kind 1, a CoroutineScope over a Job with no parent.
   */
  public final AppCoroutineScope appScope() {
    return (AppCoroutineScope) appScopeProvider.get();
  }

  public final MenuItemPriceProvider menuItemPriceProvider() {
    return (MenuItemPriceProvider) menuItemPriceProviderHolder.get();
  }

  public final ConfigRepository configRepository() {
    return (ConfigRepository) configRepositoryProvider.get();
  }

  public final RestClient restClient() {
    return (RestClient) restClientProvider.get();
  }

  public final AccountProvider accountProvider() {
    return (AccountProvider) accountProviderHolder.get();
  }

  public final AppStateStore appStateStore() {
    return (AppStateStore) appStateStoreProvider.get();
  }

  public final PermissionActivityResultSource permissionActivityResultSource() {
    return (PermissionActivityResultSource) permissionResultSourceProvider.get();
  }
}
