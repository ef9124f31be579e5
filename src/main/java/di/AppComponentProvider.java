/*
 * Hands out dependencies held by an AppComponent through one provider object per integer kind, so
 * injection code can pass a single provider type wherever a dependency is needed. get() switches
 * on kind. Most kinds delegate to one of the typed getters, which read a component accessor or
 * field, pass the value to k_2.U and return it. A few kinds read component fields or nested
 * providers directly. Several kinds map to the same dependency; for example, 0, 7 and 12 all yield
 * the application. The kind is fixed at construction, so an instance keeps returning the same kind
 * of dependency.
 */
package di;

import android.app.Application;

import account.AccountStore;

import appconfig.ConfigRepo;
import app.storefinder.config.GetAppConfigUseCase;

import app.cart2.CartStateHolder;

import app.di2.AppComponent;

import app.ui3.k_2;

import network.AuthProvider;

import app.ration.RationPreferences;

import push.AppSolutionPush;

import rating.AppRatingRepoImpl;

import app.state.ReferenceHolder;

import remoteconfig.RemoteConfig;

import app.shoppinglist.data.ShoppingListRepository;

import app.sync.ViewModelState;

import app.cancel.x0_2;

// Exposes the application component's dependencies; kind selects the dependency
public final class AppComponentProvider implements kj.a_2 {
    /**
     * Selects which dependency get() returns. Values 0 to 28 have explicit cases, and any other
     * value, negatives included, builds a new AppRatingRepoImpl.
     */
    public final int kind;
    /**
     * Every branch of get() and of the getters dereferences this component, so it must be non-null
     * before the first call.
     */
    public final AppComponent module;

    public AppComponentProvider(AppComponent module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    /**
     * Each branch of the switch reads the same appContext field, so the result does not depend on
     * kind. get() reaches this method for kinds 0, 7 and 12.
     */
    public final Application getApplication() {
        int kind = this.kind;
        AppComponent component = this.module;
        Application application;
        switch (kind) {
            case 0:
                application = component.appContext;
                break;
            case 7:
                application = component.appContext;
                break;
            default:
                application = component.appContext;
        }

        // Like every getter here, the value is passed to k_2.U before it is returned, so callers
        // receive it only after that call completes.
        k_2.U(application);
        return application;
    }

    /**
     * Returns component.getThemeSource() whatever the kind. get() reaches it for kinds 5, 11, 17
     * and 28.
     */
    public final ReferenceHolder getSettings() {
        int kind = this.kind;
        AppComponent component = this.module;
        ReferenceHolder referenceHolder;
        switch (kind) {
            case 5:
                referenceHolder = component.getThemeSource();
                break;
            case 11:
                referenceHolder = component.getThemeSource();
                break;
            case 17:
                referenceHolder = component.getThemeSource();
                break;
            default:
                referenceHolder = component.getThemeSource();
        }

        k_2.U(referenceHolder);
        return referenceHolder;
    }

    /**
     * Returns component.getRepository() whatever the kind. get() reaches it for kinds 2, 14 and
     * 22.
     */
    public final GetAppConfigUseCase getAccountRepo() {
        int kind = this.kind;
        AppComponent component = this.module;
        GetAppConfigUseCase useCase;
        switch (kind) {
            case 2:
                useCase = component.getRepository();
                break;
            case 14:
                useCase = component.getRepository();
                break;
            default:
                useCase = component.getRepository();
        }

        k_2.U(useCase);
        return useCase;
    }

    /**
     * Returns component.observe() whatever the kind. get() reaches it for kinds 1, 8, 13 and 20.
     */
    public final CartStateHolder getConfigRepo() {
        int kind = this.kind;
        AppComponent component = this.module;
        CartStateHolder cartStateHolder;
        switch (kind) {
            case 1:
                cartStateHolder = component.observe();
                break;
            case 8:
                cartStateHolder = component.observe();
                break;
            case 13:
                cartStateHolder = component.observe();
                break;
            default:
                cartStateHolder = component.observe();
        }

        k_2.U(cartStateHolder);
        return cartStateHolder;
    }

    /**
     * Returns component.getWidgetSource() whatever the kind. get() reaches it for kinds 4, 10, 16
     * and 27.
     */
    public final ShoppingListRepository getNetworkClient() {
        int kind = this.kind;
        AppComponent component = this.module;
        ShoppingListRepository repository;
        switch (kind) {
            case 4:
                repository = component.getWidgetSource();
                break;
            case 10:
                repository = component.getWidgetSource();
                break;
            case 16:
                repository = component.getWidgetSource();
                break;
            default:
                repository = component.getWidgetSource();
        }

        k_2.U(repository);
        return repository;
    }

    /**
     * Returns component.getRetrofit() whatever the kind. get() reaches it for kinds 3, 9, 15 and
     * 26. AppModule builds a kind 3 instance and feeds it to ProvidersFactory kind 0, which passes
     * ApiService.class to the returned object.
     */
    public final x0_2 getRetrofit() {
        int kind = this.kind;
        AppComponent component = this.module;
        x0_2 retrofit;
        switch (kind) {
            case 3:
                retrofit = component.getRetrofit();
                break;
            case 9:
                retrofit = component.getRetrofit();
                break;
            case 15:
                retrofit = component.getRetrofit();
                break;
            default:
                retrofit = component.getRetrofit();
        }

        k_2.U(retrofit);
        return retrofit;
    }

    @Override
    public final Object get() {
        // Kinds 6 and 18 return the context holder. Kinds 19 and 21 read component fields. Kinds
        // 23 to 25 call nested providers and cast their results. Every unlisted value falls to
        // default.
        int kind = this.kind;
        AppComponent component = this.module;
        switch (kind) {
            case 0:
                return this.getApplication();
            case 1:
                return this.getConfigRepo();
            case 2:
                return this.getAccountRepo();
            case 3:
                return this.getRetrofit();
            case 4:
                return this.getNetworkClient();
            case 5:
                return this.getSettings();
            case 6: {
                AccountStore contextHolder;
                // Both inner branches make the same call, so kinds 6 and 18 both end up with
                // component.getContextHolder().
                switch (kind) {
                    case 6:
                        contextHolder = component.getContextHolder();
                        k_2.U(contextHolder);
                        break;
                    default:
                        contextHolder = component.getContextHolder();
                        k_2.U(contextHolder);
                        break;
                }
                return contextHolder;
            }
            case 7:
                return this.getApplication();
            case 8:
                return this.getConfigRepo();
            case 9:
                return this.getRetrofit();
            case 10:
                return this.getNetworkClient();
            case 11:
                return this.getSettings();
            case 12:
                return this.getApplication();
            case 13:
                return this.getConfigRepo();
            case 14:
                return this.getAccountRepo();
            case 15:
                return this.getRetrofit();
            case 16:
                return this.getNetworkClient();
            case 17:
                return this.getSettings();
            case 18: {
                AccountStore contextHolder;
                switch (kind) {
                    case 6:
                        contextHolder = component.getContextHolder();
                        k_2.U(contextHolder);
                        break;
                    default:
                        contextHolder = component.getContextHolder();
                        k_2.U(contextHolder);
                        break;
                }
                return contextHolder;
            }
            case 19: {
                AppSolutionPush sessionStore = component.sessionStore;
                k_2.U(sessionStore);
                return sessionStore;
            }
            case 20:
                return this.getConfigRepo();
            case 21: {
                ConfigRepo config = component.config;
                k_2.U(config);
                return config;
            }
            case 22:
                return this.getAccountRepo();
            case 23: {
                // The nested provider's result is cast to ViewModelState, so a provider that
                // yields another type throws ClassCastException here. The same applies to the
                // casts in kinds 24 and 25.
                ViewModelState viewModelState = (ViewModelState) component.pushProvider.get();
                k_2.U(viewModelState);
                return viewModelState;
            }
            case 24: {
                AuthProvider authProvider = (AuthProvider) component.authProvider.get();
                k_2.U(authProvider);
                return authProvider;
            }
            case 25: {
                RemoteConfig remoteConfig = (RemoteConfig) component.remoteConfigProvider.get();
                k_2.U(remoteConfig);
                return remoteConfig;
            }
            case 26:
                return this.getRetrofit();
            case 27:
                return this.getNetworkClient();
            case 28:
                return this.getSettings();
            default: {
                // Each call builds a fresh AppRatingRepoImpl over a new RationPreferences on
                // appContext, so objects from this branch are not shared between calls.
                AppRatingRepoImpl appRatingRepoImpl = new AppRatingRepoImpl(new RationPreferences(component.appContext));
                // getClass() only dereferences userStore, so a null userStore throws
                // NullPointerException before the repository is returned.
                component.userStore.getClass();
                return appRatingRepoImpl;
            }
        }
    }
}
