/*
 * Mutable holder for the shopping-list providers; every field starts null and is filled by
 * ShoppingListInitializer.create, so field names need not match what each holds, for example
 * scannerProvider carries the ShoppingListConfigApi provider.
 */
package app.shoppinglist;

import app.di.ServiceProvider;
import app.inject.Provider;
import app.main.ProviderFactory;
import app.module.ModuleProvider;
import app.viewmodel.ViewModelFactory;

public final class ShoppingListDependencies {
    public ServiceProvider contextProvider;
    public Provider scannerProvider;
    public Provider scannerCallbackProvider;
    public ServiceProvider applicationProvider;
    public ViewModelFactory manualInputProvider;
    public Provider statusHistoryProvider;
    public ProviderFactory shoppingListModule;
    public ModuleProvider ratingModule;
    public ModuleProvider ratingRepoModule;
    public Provider frontendEventManagerProvider;
}
