/*
 * Builds the object graph around one AppComponent: each field is a provider assembled from
 * ServiceProvider instances, which pick dependencies out of the component by kind number. The
 * constructor wires them in order because later providers take earlier ones as inputs.
 * routeProvider feeds pageRegistry, which becomes the only value in the map behind providerMap,
 * keyed by AppRatingViewModel.class.
 */
package app.di;

import app.di2.AppComponent;

import app.main.ProviderFactory;

import app.devsettings.ui.AppRatingViewModel;

import di.AppComponentProvider;

import di.provider.DoubleCheck;

import di.provider.MapProvider;

import app.banner.BannerController;

import app.inject.Provider;

import app.factory.CompositeFactory;

import app.provision.KindProvider;

public final class AppModule implements AppProvider {
    public final AppComponent component;
    public final Provider menuStateProvider;
    public final Provider navMenuFactory;
    public final ProviderFactory pageRegistry;
    public final Provider providerMap;
    public final Provider routeProvider;

    public AppModule(AppComponent appComponent) {
        this.component = appComponent;
        // Kinds 4, 2 and 5 resolve in ServiceProvider.get to the config repository, the account
        // store and the remote-config SelectionEvent.
        this.navMenuFactory = DoubleCheck.provider(new CompositeFactory(new ServiceProvider(appComponent, 4), new ServiceProvider(appComponent, 2), new ServiceProvider(appComponent, 5), 5));
        this.menuStateProvider = DoubleCheck.provider(new ProviderFactory(new ServiceProvider(appComponent, 1), new ServiceProvider(appComponent, 0), 0));
        // Kind 3 yields the Application; this local provider is used only as the input to
        // routeProvider on the next line.
        Provider provider = DoubleCheck.provider(new KindProvider(new ServiceProvider(appComponent, 3), 4));
        this.routeProvider = DoubleCheck.provider(new KindProvider(provider, 5));
        // Unlike its neighbours it is not wrapped by DoubleCheck; it reads this.routeProvider, so
        // that field must be assigned first.
        this.pageRegistry = new ProviderFactory(new AppComponentProvider(appComponent, 29), this.routeProvider, 9);
        // Builds a one-entry map from AppRatingViewModel.class to pageRegistry and exposes it
        // through providerMap.
        BannerController builder = MapProvider.createBuilder(1);
        builder.put(AppRatingViewModel.class, this.pageRegistry);
        this.providerMap = DoubleCheck.provider(KindProvider.create(builder.build()));
    }
}
