/*
 * Reads and replaces the rows of the Categories table through Room. The two reads each build a
 * query with no arguments and hand it to QueryCallable, whose kind number picks how the cursor is
 * mapped. The write pairs the statement from clearTable with the entity adapter from the
 * constructor inside one transaction. Every call goes through CoroutinesRoom.execute, so the
 * caller suspends until the database work is done.
 */
package app.categories.db;

import adapters.EntityAdapter;

import androidx.room.RoomDatabase;

import digital.riag.appsolution.shoppinglist.db.categories.CategoriesDb_Impl;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import shoppinglist.AdaptersInitializer;
import app.shoppinglist.db.ShoppingListItemStatement;

public final class CategoriesDaoImpl implements CategoriesDao {
    public static final int serialVersionUid = 0;
    /**
     * Created on first use; QueryCallable casts its value to CategoryJsonAdapters and uses it to
     * parse stored item lists.
     */
    public final kotlin.Lazy insertAdapter;
    public final RoomDatabase database;
    public final ShoppingListItemStatement clearTable;
    public final EntityAdapter updateAdapter;


    public CategoriesDaoImpl(CategoriesDb_Impl category) {
        Intrinsics.checkNotNullParameter(category, "__db");
        AdaptersInitializer initializer = new AdaptersInitializer(category, 1);
        this.insertAdapter = kotlin.LazyKt.lazy(initializer);
        this.database = category;
        this.updateAdapter = new EntityAdapter(category, this, 8);
        this.clearTable = new ShoppingListItemStatement(category, 4);
    }

    /**
     * Names CategoryJsonAdapters as the only converter class this DAO needs to be given.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.singletonList(CategoryJsonAdapters.class);
    }

    public Object getCreationDate(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT creationDate FROM Categories LIMIT 1", 0);
        // Kind 0 makes QueryCallable return the first row's creationDate as a LocalDateTime, or
        // null when there is no row or the value is null. The cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(
                database, false, new android.os.CancellationSignal(), new QueryCallable(this, query, 0), continuation);
    }

    public Object getAll(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Categories", 0);
        // Kind 1 falls to QueryCallable's default branch, which turns every row into a
        // CategoryDbEntity and returns an empty list for an empty table.
        return CoroutinesRoom.execute(
                database, false, new android.os.CancellationSignal(), new QueryCallable(this, query, 1), continuation);
    }

    public Object replaceAll(List categories, Continuation continuation) {
        // Passing true runs the block as a write. If the insert throws, endTransaction runs
        // without setTransactionSuccessful, so the earlier delete is rolled back too and the old
        // rows stay. The statement goes back to clearTable in both cases.
        return CoroutinesRoom.execute(database, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement stmt = clearTable.acquire();
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                updateAdapter.insert(categories);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                clearTable.release(stmt);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
