package app.categories.db;

import adapters.EntityAdapter;

import androidx.room.RoomDatabase;

import digital.riag.appsolution.shoppinglist.db.categories.CategoriesDb_Impl;

import app.content3.Intrinsics;

import lang.LazyValue;

import shoppinglist.AdaptersInitializer;
import app.shoppinglist.db.ShoppingListItemStatement;

/**
 * insertAdapter lazily yields the CategoryJsonAdapters that the queries use for the items column.
 */
public final class CategoriesDaoImpl implements CategoriesDao {
    public static final int serialVersionUid = 0;
    public final LazyValue insertAdapter;
    public final RoomDatabase database;
    public final ShoppingListItemStatement clearTable;
    public final EntityAdapter updateAdapter;


    public CategoriesDaoImpl(CategoriesDb_Impl category) {
        Intrinsics.checkNotNullParameter(category, "__db");
        AdaptersInitializer initializer = new AdaptersInitializer(category, 1);
        // Lazy, so Moshi adapter creation waits until the first query needs it.
        this.insertAdapter = new LazyValue(initializer);
        this.database = category;
        this.updateAdapter = new EntityAdapter(category, this, 8);
        this.clearTable = new ShoppingListItemStatement(category, 4);
    }
}
