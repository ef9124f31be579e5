/*
 * Provider that builds one of sixteen object types from two other providers, chosen by kind. Cases
 * 0 to 14 each name a type, and any other kind, such as 15 or -1, falls to WebViewModel. Each
 * get() asks both providers again and constructs a new result; where the constructor takes both
 * values, the primary one comes first. Some cases consume what others build: kind 8 takes the
 * GetAppConfigUseCase that kind 1 returns, and kind 11 takes the ShoppingListRepository that kind
 * 8 returns.
 */
package app.main;

import android.content.Context;

import app.consent.ConsentHelper;
import app.push.AppSolutionPush;
import consent.sdk.HashUtils;
import app.rating.AppRatingRepository;
import app.cache.CacheStore;
import app.rating.AppRatingConfig;
import app.account.AccountComponents;
import app.devsettings2.DevSettingsRepository;
import app.devsettings.ui.AppRatingViewModel;
import app.login.ui.LoginUseCase;
import app.login.ui.LoginViewModel;
import app.shoppinglist.data.ShoppingListRepository;
import app.shoppinglist.db.Session;
import app.storage.ShoppingListConfigRepository;
import app.repository.ShoppingListViewModel;
import app.notify.Notifier;
import app.stores2.Store;
import app.storefinder.StoreClusterRenderer;
import app.storefinder.StoreFinderViewModel;
import app.analytics.Tracker;
import app.http.Client;
import app.tabs.TabPageViewModel;
import app.webview.UrlPolicy;
import app.webview.WebViewModel;
import app.storefinder.config.GetAppConfigUseCase;
import app.storefinder.config.ViewModelProvider;
import app.storefinder.config.Settings;
import data.mapper.ConfigMapper;
import data.mapper.LocalizationMapper;
import data.mapper.ImageMapper;
import data.mapper.InfoViewActionMapper;
import data.mapper.InfoViewMapper;
import network.ConfigApi;
import network.DataSource;
import network.ConfigHolder;
import network.LogoutAuthenticator;
import network2.InstallIdProvider;
import network2.HeaderInterceptor;
import app.content3.i0_2;

public final class ProviderFactory implements ne.b_2 {
    /**
     * Fixed at construction, so one instance always builds the same type.
     */
    public final int kind;
    /**
     * Must supply the type that the chosen case casts its first value to; a mismatch shows up as
     * ClassCastException on get(), not at construction.
     */
    public final kj.a_2 primary;
    /**
     * The same rule holds for the second value of each case.
     */
    public final kj.a_2 secondary;

    public ProviderFactory(kj.a_2 primary, kj.a_2 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        kj.a_2 first = this.primary;
        kj.a_2 second = this.secondary;
        switch (this.kind) {
            case 0:
                Context appContext = (Context) first.get();
                AppSolutionPush appSolutionPush = (AppSolutionPush) second.get();
                // ConsentManager.saveUserConsent later casts this push object to
                // ConsentPreferences, so the secondary provider for kind 0 must yield that
                // subtype.
                return new ConsentManager(appContext, appSolutionPush);
            case 1:
                ConfigApi configApi = (ConfigApi) first.get();
                ConfigMapper configMapper = (ConfigMapper) second.get();
                return new GetAppConfigUseCase(configApi, configMapper);
            case 2:
                DataSource dataSource = (DataSource) first.get();
                nm.z_2 appScope = (nm.z_2) second.get();
                return new ViewModelProvider(dataSource, appScope);
            case 3:
                Object mapsApi = first.get();
                HashUtils.validate(mapsApi);
                LocalizationMapper mapper = (LocalizationMapper) second.get();
                i0_2.l(mapsApi, "mapsApi");
                i0_2.l(mapper, "mapper");
                return new ConsentHelper();
            case 4:
                InstallIdProvider installIdProvider = (InstallIdProvider) first.get();
                Dispatcher appScope2 = (Dispatcher) second.get();
                // Kind 4 and the default case both take a Dispatcher from the secondary provider.
                return new HeaderInterceptor(installIdProvider, appScope2);
            case 5:
                AppRatingRepository appRatingRepository = (AppRatingRepository) first.get();
                CacheStore cacheStore = (CacheStore) second.get();
                return new AppRatingConfig(appRatingRepository, cacheStore);
            case 6:
                ImageMapper imageMapper = (ImageMapper) first.get();
                InfoViewActionMapper actionMapper = (InfoViewActionMapper) second.get();
                return new InfoViewMapper(imageMapper, actionMapper);
            case 7:
                ConfigHolder configHolder = (ConfigHolder) first.get();
                AccountComponents accountComponents = (AccountComponents) second.get();
                return new LogoutAuthenticator(configHolder, accountComponents);
            case 8:
                Session session = (Session) first.get();
                GetAppConfigUseCase getAppConfigUseCase2 = (GetAppConfigUseCase) second.get();
                return new ShoppingListRepository(session, getAppConfigUseCase2);
            case 9:
                AppRatingRepository repository = (AppRatingRepository) first.get();
                DevSettingsRepository devSettingsRepository = (DevSettingsRepository) second.get();
                return new AppRatingViewModel(repository, devSettingsRepository);
            case 10:
                LoginUseCase loginUseCase = (LoginUseCase) first.get();
                DevSettingsRepository devSettingsRepository2 = (DevSettingsRepository) second.get();
                return new LoginViewModel(loginUseCase, devSettingsRepository2);
            case 11:
                ShoppingListRepository shoppingListRepository = (ShoppingListRepository) first.get();
                ShoppingListConfigRepository shoppingListConfigRepository = (ShoppingListConfigRepository) second.get();
                return new ShoppingListViewModel(shoppingListRepository, shoppingListConfigRepository);
            case 12:
                Context context = (Context) first.get();
                Settings appSettings = (Settings) second.get();
                return new Notifier(context, appSettings);
            case 13:
                Store storeDetailUseCase = (Store) first.get();
                StoreClusterRenderer storeClusterRenderer = (StoreClusterRenderer) second.get();
                return new StoreFinderViewModel(storeDetailUseCase, storeClusterRenderer);
            case 14:
                Tracker appCenterWrapper = (Tracker) first.get();
                Client appLogger = (Client) second.get();
                return new TabPageViewModel(appCenterWrapper, appLogger);
            // A wrong kind therefore gives a WebViewModel instead of an error, and fails only if
            // the providers' values don't cast.
            default:
                UrlPolicy dynamicLinkPolicy = (UrlPolicy) first.get();
                Dispatcher appScope3 = (Dispatcher) second.get();
                return new WebViewModel(dynamicLinkPolicy, appScope3);
        }
    }
}
