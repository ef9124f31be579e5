/*
 * Sets the quantity of unchecked shopping list items that match a text and category. It uses the
 * DAO's shared UPDATE statement with query id 3 inside a transaction and returns Unit.
 */
package app.shoppinglist.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateQuantityCallable implements Callable {

    public final boolean isChecked;

    public final int quantity;

    public final String text;

    public final ShoppingListItemDao dao;

    public final String categoryName;

    public UpdateQuantityCallable(
            ShoppingListItemDao dao, int quantity, String text, String categoryName) {
        this.dao = dao;
        this.quantity = quantity;
        this.text = text;
        this.categoryName = categoryName;
        this.isChecked = false;
    }

    @Override
    public Object call() {
        Unit result = Unit.INSTANCE;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement stmt = dao.updateQuantityStatement.acquire();
        // Index 1 is the SET value. The WHERE placeholders follow as text, categoryName and
        // isChecked; isChecked is always false, so checked items keep their quantity.
        stmt.bindLong(1, quantity);
        stmt.bindString(2, text);
        stmt.bindString(3, categoryName);
        stmt.bindLong(4, isChecked ? 1L : 0L);
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement is returned even when the
            // update fails.
            dao.updateQuantityStatement.release(stmt);
        }
        return result;
    }
}
