/*
 * Data access for the shoppinglistitems table on a Room database. Batch writes go through
 * RunItemsTransaction, single-purpose deletes run shared SQL statements, and reads go through
 * QueryItemsCallable. Reads run either once through CoroutinesRoom.execute or as a Flow that
 * re-queries when the table changes. The three batch write methods run on the caller's thread when
 * the database is already inside a transaction. Otherwise Room runs them in a transaction of its
 * own, and the method may suspend.
 */
package app.shoppinglist.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import roomsupport.ShoppingListItemInsertAdapter;
import roomsupport.ShoppingListItemUpdateAdapter;

public final class ShoppingListItemDao implements Session {
    public static final int DEFAULT_KIND = 0;

    /**
     * Initialized lazily; QueryItemsCallable requests its value for each row it maps.
     */
    public final kotlin.Lazy lazyHelper;

    public final RoomDatabase database;

    public final ShoppingListItemInsertAdapter insertAdapter;

    public final ShoppingListItemDeleteAdapter deleteAdapter;

    public final ShoppingListItemUpdateAdapter updateAdapter;

    public final ShoppingListItemStatement deleteItemStatement;

    public final ShoppingListItemStatement deleteBySkuStatement;

    public final ShoppingListItemStatement clearAllStatement;

    public final ShoppingListItemStatement updateQuantityStatement;

    public ShoppingListItemDao(ShoppingListDb_Impl db) {
        Intrinsics.checkNotNullParameter(db, "__db");
        ArrangementInitializer init = new ArrangementInitializer(db, 0);
        this.lazyHelper = kotlin.LazyKt.lazy(init);
        this.database = db;
        this.insertAdapter = new ShoppingListItemInsertAdapter(db, this, 7);
        this.deleteAdapter = new ShoppingListItemDeleteAdapter(db);
        this.updateAdapter = new ShoppingListItemUpdateAdapter(db, this);
        // Each shared statement is tied to one query id of ShoppingListItemStatement: 0 deletes by
        // text and category, 1 deletes by sku, 2 clears the table and 3 sets a quantity.
        this.deleteItemStatement = new ShoppingListItemStatement(db, 0);
        this.deleteBySkuStatement = new ShoppingListItemStatement(db, 1);
        this.clearAllStatement = new ShoppingListItemStatement(db, 2);
        this.updateQuantityStatement = new ShoppingListItemStatement(db, 3);
    }

    public Object deleteItems(ShoppingListItem[] entities, Continuation continuation) {
        RunItemsTransaction runnable = new RunItemsTransaction(this, entities, 0);
        RoomDatabase database = this.database;

        Object transactionResult;

        // Inside an open transaction, the write runs at once on this thread. Otherwise Room's
        // execute dispatches it, and the true flag asks for a transaction.
        if (database.isOpenInternal() && database.inTransaction()) {
            transactionResult = runnable.call();
        } else {
            transactionResult = CoroutinesRoom.execute(database, true, runnable, continuation);
        }

        // The suspended marker is passed back to the coroutine machinery; any finished result is
        // replaced by Unit.
        return transactionResult == CoroutineSingletons.COROUTINE_SUSPENDED ? transactionResult : Unit.INSTANCE;
    }

    public Object insertItems(ShoppingListItem[] entities, Continuation continuation) {
        RunItemsTransaction ri = new RunItemsTransaction(this, entities, 1);
        RoomDatabase db = database;

        Object result;
        if (db.isOpenInternal() && db.inTransaction()) {
            result = ri.call();
        } else {
            result = CoroutinesRoom.execute(db, true, ri, continuation);
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public Object updateItems(ShoppingListItem[] entities, Continuation continuation) {
        RunItemsTransaction runnable = new RunItemsTransaction(this, entities, 2);
        RoomDatabase db = this.database;

        Object result;

        if (db.isOpenInternal() && db.inTransaction()) {
            result = runnable.call();
        } else {
            result = CoroutinesRoom.execute(db, true, runnable, continuation);
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    public kotlinx.coroutines.flow.Flow observeItems() {
        // There are no bind arguments, hence size 0; the query belongs to the callable from here
        // on.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shoppinglistitems", 0);
        // Not run in a transaction. The flow re-runs the kind 2 callable each time
        // shoppinglistitems is invalidated and emits the full list.
        return CoroutinesRoom.createFlow(
                database, false, new String[] {"shoppinglistitems"}, new QueryItemsCallable(this, query, 2));
    }

    public Object findMatching(String text, String categoryName, Continuation continuation) {
        // Unchecked items only, like the statements that change or delete by text.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM shoppinglistitems WHERE text = ? AND categoryName = ? AND isChecked = ?", 3);
        query.bindString(1, text);
        query.bindString(2, categoryName);
        // isChecked is stored as an integer, so false binds as 0.
        query.bindLong(3, 0L);
        // A fresh cancellation signal lets the read stop if the coroutine is cancelled. The result
        // is the first matching item or null.
        return CoroutinesRoom.execute(
                database, false, new android.os.CancellationSignal(), new QueryItemsCallable(this, query, 0), continuation);
    }

    public Object deleteArticleBySku(String sku, Continuation continuation) {
        // Room is asked for a transaction here, and the statement also opens its own transaction,
        // which nests inside Room's.
        return CoroutinesRoom.execute(database, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement stmt = deleteBySkuStatement.acquire();
            // The indexes follow query 1: sku, isChecked. Only unchecked items are deleted.
            stmt.bindString(1, sku);
            stmt.bindLong(2, 0L);
            try {
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                // Release stays in the outer finally, so the shared statement is returned even
                // when the delete throws.
                deleteBySkuStatement.release(stmt);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    public Object removeAll(Continuation continuation) {
        // Deletes every row, checked or not, using statement id 2, and returns Unit once
        // committed.
        return CoroutinesRoom.execute(database, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement stmt = clearAllStatement.acquire();
            try {
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                clearAllStatement.release(stmt);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
