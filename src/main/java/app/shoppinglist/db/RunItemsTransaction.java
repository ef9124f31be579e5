/*
 * Applies one batch write of shopping list items through the DAO's entity adapters inside a
 * database transaction, with the operation chosen by kind. The DAO's deleteItems, insertItems and
 * updateItems create it with kinds 0, 1 and 2. call wraps the write as a Callable that returns
 * Unit, which the DAO either runs inline or hands to Room's coroutine executor.
 */
package app.shoppinglist.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RunItemsTransaction implements Callable {

    public final int kind;

    public final ShoppingListItemDao dao;

    /**
     * The batch for a single transaction. Every entity goes through the same adapter; deletion,
     * for example, matches each item by id.
     */
    public final ShoppingListItem[] entities;

    public RunItemsTransaction(
            ShoppingListItemDao dao, ShoppingListItem[] entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    // 0 deletes, 1 inserts, anything else updates the entities in one transaction
    public final void runTransaction() {
        int kind = this.kind;
        ShoppingListItem[] entities = this.entities;
        ShoppingListItemDao dao = this.dao;
        switch (kind) {
            case 0:
                {
                    RoomDatabase db = dao.database;
                    db.beginTransaction();
                    try {
                        // setTransactionSuccessful runs only after the adapter returns. If any
                        // entity fails, endTransaction rolls back the whole batch and none of it
                        // is kept.
                        dao.deleteAdapter.handleMultiple(entities);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return;
                }
            case 1:
                {
                    RoomDatabase db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.insertAdapter.insert(entities);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return;
                }
            default:
                {
                    RoomDatabase db = dao.database;
                    db.beginTransaction();
                    try {
                        dao.updateAdapter.handleMultiple(entities);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return;
                }
        }
    }

    @Override
    public Object call() {
        // Every kind takes the same path here; the write's own result is dropped and Unit is
        // returned.
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runTransaction();
                return result;
            case 1:
                runTransaction();
                return result;
            default:
                runTransaction();
                return result;
        }
    }
}
