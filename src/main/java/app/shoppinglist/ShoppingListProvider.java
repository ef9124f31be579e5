/*
 * Serves three bindings from one class, chosen by providerId on every get(): 0 gives the
 * CategoriesDao of a CategoriesDb, 1 gives the SharedPreferences file of an Application, and any
 * other id gives a ShoppingListConfigApi created from a Retrofit. Each call asks
 * dependencyProvider for a fresh input and builds the result again, keeping nothing between calls.
 * module is never read; it only has to be non-null.
 */
package app.shoppinglist;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import retrofit2.Retrofit;

import app.categories.db.CategoriesDao;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import app.shoppinglist2.ShoppingListConfigApi;

import dagger.internal.Preconditions;

import digital.riag.appsolution.shoppinglist.db.categories.CategoriesDb;

import di.provider.ScopedProvider;

public final class ShoppingListProvider implements ScopedProvider {
    public final int providerId;
    public final Provider dependencyProvider;
    public final Object module;

    public ShoppingListProvider(Object module, Provider dependencyProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                CategoriesDb db = (CategoriesDb) this.dependencyProvider.get();
                // getClass() throws NullPointerException when module is null, so a missing module
                // fails here before the DAO is read.
                this.module.getClass();
                Intrinsics.checkNotNullParameter(db, "db");
                CategoriesDao categoriesDao = db.getCategoriesDao();
                // Dagger's check turns a null DAO into an error instead of handing null to
                // injection sites.
                Preconditions.checkNotNullFromProvides(categoriesDao);
                return categoriesDao;
            case 1:
                Application application = (Application) this.dependencyProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(application, "application");
                // The file name must stay the same, or previously stored values are no longer found.
                SharedPreferences sharedPreferences = application.getSharedPreferences("SHOPPING_LIST_INFORMATION", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                return sharedPreferences;
            // Any id other than 0 and 1 lands here, for example 2 or a negative value.
            default:
                Retrofit retrofit = (Retrofit) this.dependencyProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object create = retrofit.create(ShoppingListConfigApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (ShoppingListConfigApi) create;
        }
    }
}
