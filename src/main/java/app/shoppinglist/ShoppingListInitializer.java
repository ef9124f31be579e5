/*
 * Builds the shopping-list dependency graph from the application component found for a Context and
 * returns it as a ShoppingListDependencies. Component entries picked by number feed
 * ShoppingListProvider, ModuleProvider and ViewModelFactory instances, many of them passed through
 * DoubleCheck.a. Later providers are built from earlier ones, so the order of steps matters. The
 * last step maps three view-model classes to their providers and stores the resulting factory
 * provider.
 */
package app.shoppinglist;

import android.content.Context;

import app.consent.ConsentHelper;

import app.consent3.ComponentBuilder;

import app.content3.Intrinsics;

import app.di.ServiceProvider;

import app.di2.AppComponent;

import app.inject.Provider;

import app.main.ProviderFactory;

import app.maps.MapBuilder;

import app.module.ModuleProvider;

import app.repository.ShoppingListViewModel;

import app.viewmodel.ViewModelFactory;

import data.mapper.MapperFactory;

import data.mapper.Placeholders;

import di.StaticProviders;

import di.provider.DoubleCheck;

import di.provider.MapProvider;

import i4.j_2;

import shoppinglist.fragment.ShoppingListPresenter;

import shoppinglist.ui.CategoryMenuViewModel;

public final class ShoppingListInitializer extends j_2 {
    /**
     * create keeps no state in fields, so every call builds a fresh, independent graph.
     */
    public static final ShoppingListInitializer INSTANCE = new ShoppingListInitializer();

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentBuilder builder = new ComponentBuilder();
        AppComponent appComponent = Intrinsics.a0(context);
        builder.appComponent = appComponent;
        // A ConsentHelper is made only if the builder lacks one; that one helper is the module of
        // every ShoppingListProvider and of the database ModuleProvider.
        if (builder.consentHelper == null) {
            builder.consentHelper = new ConsentHelper();
        }
        ConsentHelper consentHelper = (ConsentHelper) builder.consentHelper;
        ShoppingListDependencies dependencies = new ShoppingListDependencies();
        dependencies.contextProvider = new ServiceProvider(appComponent, 15);
        ServiceProvider serviceProvider = new ServiceProvider(appComponent, 14);
        // Id 2 falls to the default branch of ShoppingListProvider, which takes a Retrofit from
        // component entry 14 and creates ShoppingListConfigApi; this lands in scannerProvider.
        Provider apiProvider = DoubleCheck.a(new ShoppingListProvider(consentHelper, serviceProvider, 2));
        dependencies.scannerProvider = apiProvider;
        ServiceProvider serviceProvider2 = new ServiceProvider(appComponent, 11);
        ServiceProvider serviceProvider3 = new ServiceProvider(appComponent, 13);
        Provider databaseProvider = DoubleCheck.a(new ModuleProvider(consentHelper, serviceProvider2, serviceProvider3));
        // Id 0 turns the CategoriesDb from the module provider over entries 11 and 13 into its
        // CategoriesDao.
        Provider categoriesDaoProvider = DoubleCheck.a(new ShoppingListProvider(consentHelper, databaseProvider, 0));
        Provider categoriesProvider = DoubleCheck.a(new ViewModelFactory(categoriesDaoProvider, 20));
        dependencies.scannerCallbackProvider = categoriesProvider;
        ServiceProvider serviceProvider4 = dependencies.applicationProvider = new ServiceProvider(appComponent, 12);
        // Id 1 opens the shopping-list SharedPreferences from the Application that entry 12
        // supplies; the same entry is stored as applicationProvider.
        Provider preferencesProvider = DoubleCheck.a(new ShoppingListProvider(consentHelper, serviceProvider4, 1));
        ViewModelFactory viewModelFactory = new ViewModelFactory(preferencesProvider, 21);
        dependencies.manualInputProvider = viewModelFactory;
        Provider secondProvider = DoubleCheck.a(StaticProviders.SECOND);
        dependencies.statusHistoryProvider = secondProvider;
        Provider firstProvider = DoubleCheck.a(StaticProviders.FIRST);
        // Read back from dependencies so the mapper factory receives exactly the providers stored
        // above; moving these lines earlier would pass nulls.
        Provider scannerProvider = dependencies.scannerProvider;
        Provider scannerCallbackProvider = dependencies.scannerCallbackProvider;
        ViewModelFactory manualInputProvider = dependencies.manualInputProvider;
        Provider statusHistoryProvider = dependencies.statusHistoryProvider;
        Provider productProvider = DoubleCheck.a(new MapperFactory(scannerProvider, scannerCallbackProvider, manualInputProvider, statusHistoryProvider, firstProvider, 4));
        ProviderFactory providerFactory = new ProviderFactory(dependencies.contextProvider, productProvider, 11);
        dependencies.shoppingListModule = providerFactory;
        ModuleProvider moduleProvider = new ModuleProvider(productProvider, dependencies.contextProvider, serviceProvider4, 8);
        dependencies.ratingModule = moduleProvider;
        ModuleProvider moduleProvider2 = new ModuleProvider(productProvider, dependencies.contextProvider, Placeholders.size, 7);
        dependencies.ratingRepoModule = moduleProvider2;
        // Sized for the three view-model classes put below.
        MapBuilder mapBuilder = MapProvider.createBuilder(3);
        mapBuilder.put(ShoppingListViewModel.class, dependencies.shoppingListModule);
        mapBuilder.put(ShoppingListPresenter.class, dependencies.ratingModule);
        mapBuilder.put(CategoryMenuViewModel.class, dependencies.ratingRepoModule);
        MapProvider viewModelProviders = mapBuilder.build();
        // Built only after all three map values exist, since each is read from dependencies at put
        // time.
        Provider factoryProvider = DoubleCheck.a(ViewModelFactory.create(viewModelProviders));
        dependencies.frontendEventManagerProvider = factoryProvider;
        return dependencies;
    }
}
