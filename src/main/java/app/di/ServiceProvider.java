/*
 * Hands out single dependencies of an AppComponent on demand, one provider object per dependency,
 * chosen by the kind number fixed at construction. get switches on that number, reads the matching
 * field, nested provider or getter of the component, and passes the result through
 * ProvisionChecks.checkProvided before returning it. Several kinds map to the same dependency, and
 * kinds 1, 3, 10, 14, 18 and 20 route through the helpers getContext, getApplication and getScope.
 * Nothing is cached in this class, so every get call reads the component again.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.base.SelectionEvent;

import app.cancel.CancelApiClient;

import app.di2.AppComponent;

import app.checks.ProvisionChecks;

import app.storefinder.config.GetAppConfigUseCase;

import app.storefinder.config.MapUtil;

import app.storefinder.config.Settings;

import account.AccountStore;

import app.accounts.AccountComponent;

import app.cart2.CartStateHolder;

import app.main.Dispatcher;

import app.session.AppSessionStore;

import app.shoppinglist.data.ShoppingListRepository;

import com.squareup.moshi.h0_2;

import app.inject.Provider;

import network2.InstallIdProvider;

// The kind selects which dependency of the component this provider hands out.
public final class ServiceProvider implements Provider {
    /**
     * Fixed per instance; values 0 to 24 have their own cases in get, and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Every dependency is read from this component at get time, not at construction.
     */
    public final AppComponent component;

    public ServiceProvider(AppComponent appComponent, int i) {
        this.kind = i;
        this.component = appComponent;
    }

    /**
     * Both branches return the component's application after the same check, so the result does
     * not depend on kind; get reaches this only for kind 3.
     */
    public Application getApplication() {
        int i = this.kind;
        AppComponent appComponent = this.component;
        if (i != 3) {
            Application application = appComponent.application;
            ProvisionChecks.checkProvided(application);
            return application;
        }
        Application applicationContext = appComponent.application;
        ProvisionChecks.checkProvided(applicationContext);
        return applicationContext;
    }

    /**
     * All three branches fetch from appContextProvider and check the result, so every kind
     * receives the same context; get calls this for kind 1.
     */
    public Context getContext() {
        AppComponent appComponent = this.component;
        int i = this.kind;
        if (i == 1) {
            Context appContext = (Context) appComponent.appContextProvider.get();
            ProvisionChecks.checkProvided(appContext);
            return appContext;
        } else if (i != 11) {
            Context appContext2 = (Context) appComponent.appContextProvider.get();
            ProvisionChecks.checkProvided(appContext2);
            return appContext2;
        } else {
            Context appContext3 = (Context) appComponent.appContextProvider.get();
            ProvisionChecks.checkProvided(appContext3);
            return appContext3;
        }
    }

    /**
     * Every branch returns getRetrofit() after the provision check, whatever the kind; get
     * delegates here for kinds 10, 14, 18 and 20.
     */
    public CancelApiClient getScope() {
        AppComponent appComponent = this.component;
        int i = this.kind;
        if (i == 10) {
            CancelApiClient cancelApiClient = appComponent.getRetrofit();
            ProvisionChecks.checkProvided(cancelApiClient);
            return cancelApiClient;
        } else if (i != 14) {
            CancelApiClient cancelApiClient2 = appComponent.getRetrofit();
            ProvisionChecks.checkProvided(cancelApiClient2);
            return cancelApiClient2;
        } else {
            CancelApiClient cancelApiClient3 = appComponent.getRetrofit();
            ProvisionChecks.checkProvided(cancelApiClient3);
            return cancelApiClient3;
        }
    }

    /**
     * Example: new ServiceProvider(component, 9).get() takes case 9, casts retrofitBuilder.get()
     * to InstallIdProvider and returns it after the check; a value of another runtime type throws
     * ClassCastException before the check runs.
     */
    @Override
    public final Object get() {
        int i = this.kind;
        AppComponent appComponent = this.component;
        switch (i) {
            // Kinds 0 and 7 both return the sessionStore field.
            case 0:
                AppSessionStore sessionStore = appComponent.sessionStore;
                ProvisionChecks.checkProvided(sessionStore);
                return sessionStore;
            case 1:
                return getContext();
            case 2:
                AccountComponent accountStore = appComponent.getAccountStore();
                ProvisionChecks.checkProvided(accountStore);
                return accountStore;
            case 3:
                return getApplication();
            case 4:
                GetAppConfigUseCase repository = appComponent.getRepository();
                ProvisionChecks.checkProvided(repository);
                return repository;
            // The provider's value is cast to SelectionEvent, so a different runtime type fails
            // here rather than in the check.
            case 5:
                SelectionEvent selectionEvent = (SelectionEvent) appComponent.remoteConfigProvider.get();
                ProvisionChecks.checkProvided(selectionEvent);
                return selectionEvent;
            // Kinds 6 and 22 both return getContextHolder().
            case 6:
                AccountStore contextHolder = appComponent.getContextHolder();
                ProvisionChecks.checkProvided(contextHolder);
                return contextHolder;
            case 7:
                AppSessionStore sessionStore2 = appComponent.sessionStore;
                ProvisionChecks.checkProvided(sessionStore2);
                return sessionStore2;
            // Kinds 8 and 12 read the application field directly, giving the same object as kind
            // 3.
            case 8:
                Application applicationContext = appComponent.application;
                ProvisionChecks.checkProvided(applicationContext);
                return applicationContext;
            case 9:
                InstallIdProvider installId = (InstallIdProvider) appComponent.retrofitBuilder.get();
                ProvisionChecks.checkProvided(installId);
                return installId;
            case 10:
                return getScope();
            // Kinds 11 and 16 repeat inline the lookup that getContext performs for kind 1.
            case 11:
                Context appContext = (Context) appComponent.appContextProvider.get();
                ProvisionChecks.checkProvided(appContext);
                return appContext;
            case 12:
                Application applicationContext2 = appComponent.application;
                ProvisionChecks.checkProvided(applicationContext2);
                return applicationContext2;
            // The JSON source is cast to h0_2 before the check, like the other provider-backed
            // kinds.
            case 13:
                h0_2 jsonSource = (h0_2) appComponent.jsonSource.get();
                ProvisionChecks.checkProvided(jsonSource);
                return jsonSource;
            case 14:
                return getScope();
            case 15:
                ShoppingListRepository widgetSource = appComponent.getWidgetSource();
                ProvisionChecks.checkProvided(widgetSource);
                return widgetSource;
            case 16:
                Context appContext2 = (Context) appComponent.appContextProvider.get();
                ProvisionChecks.checkProvided(appContext2);
                return appContext2;
            case 17:
                GetAppConfigUseCase repository2 = appComponent.getRepository();
                ProvisionChecks.checkProvided(repository2);
                return repository2;
            case 18:
                return getScope();
            case 19:
                Settings imageLoader = (Settings) appComponent.imageLoaderProvider.get();
                ProvisionChecks.checkProvided(imageLoader);
                return imageLoader;
            case 20:
                return getScope();
            case 21:
                CartStateHolder deviceInfo = appComponent.getDeviceInfo();
                ProvisionChecks.checkProvided(deviceInfo);
                return deviceInfo;
            case 22:
                AccountStore contextHolder2 = appComponent.getContextHolder();
                ProvisionChecks.checkProvided(contextHolder2);
                return contextHolder2;
            case 23:
                Dispatcher dispatcherSource = appComponent.dispatcherSource;
                ProvisionChecks.checkProvided(dispatcherSource);
                return dispatcherSource;
            case 24:
                MapUtil networkModule = appComponent.networkModule;
                ProvisionChecks.checkProvided(networkModule);
                return networkModule;
            // Reached for any kind outside 0 to 24, including negative values; it returns the same
            // image-loader Settings as kind 19.
            default:
                Settings imageLoader2 = (Settings) appComponent.imageLoaderProvider.get();
                ProvisionChecks.checkProvided(imageLoader2);
                return imageLoader2;
        }
    }
}
