/*
 * Deletes the unchecked shopping list items that match a text and category. It uses the DAO's
 * shared DELETE statement with query id 0 inside its own transaction and returns Unit.
 */
package app.shoppinglist.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteItemCallable implements Callable {

    public final boolean isChecked;
    public final String text;
    public final ShoppingListItemDao dao;
    public final String categoryName;

    public DeleteItemCallable(ShoppingListItemDao dao, String text, String categoryName) {
        this.dao = dao;
        this.text = text;
        this.categoryName = categoryName;
        this.isChecked = false;
    }

    @Override
    public Object call() {
        Unit result = Unit.INSTANCE;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement stmt = dao.deleteItemStatement.acquire();
        // Bind order follows that statement's placeholders: text, categoryName, isChecked.
        // isChecked is always false here, so checked items are left alone.
        stmt.bindString(1, text);
        stmt.bindString(2, categoryName);
        stmt.bindLong(3, isChecked ? 1L : 0L);
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement goes back to the DAO in the outer finally, so it is released even when
            // the delete or the transaction throws.
            dao.deleteItemStatement.release(stmt);
        }
        return result;
    }
}
