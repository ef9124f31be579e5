package app.shoppinglist.db;

import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;

import app.content3.CoroutineUtils;

import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import roomsupport.RoomDispatchers;
import roomsupport.ShoppingListItemInsertAdapter;
import roomsupport.ShoppingListItemUpdateAdapter;

/**
 * Room DAO for shopping list items. The statement ids passed below select queries 0 to 3 of
 * ShoppingListItemStatement, and callers bind by those layouts, so they must stay in step.
 */
public final class ShoppingListItemDao implements Session {
    public static final int DEFAULT_KIND = 0;

    public final lj.l_2 lazyHelper;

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
        this.lazyHelper = new lj.l_2(init);
        this.database = db;
        this.insertAdapter = new ShoppingListItemInsertAdapter(db, this, 7);
        this.deleteAdapter = new ShoppingListItemDeleteAdapter(db);
        this.updateAdapter = new ShoppingListItemUpdateAdapter(db, this);
        this.deleteItemStatement = new ShoppingListItemStatement(db, 0);
        this.deleteBySkuStatement = new ShoppingListItemStatement(db, 1);
        this.clearAllStatement = new ShoppingListItemStatement(db, 2);
        this.updateQuantityStatement = new ShoppingListItemStatement(db, 3);
    }

    /**
     * Kind 0 deletes. Inside an open transaction it runs directly so it joins that transaction.
     * Otherwise it runs on the dispatcher carried by the context's transaction element, falling
     * back to the database's transaction dispatcher.
     */
    public Object deleteItems(ShoppingListItem[] entities, Continuation continuation) {
        RunItemsTransaction runnable = new RunItemsTransaction(this, entities, 0);
        RoomDatabase database = this.database;

        Object transactionResult;

        if (database.isOpenInternal() && database.inTransaction()) {
            transactionResult = runnable.call();
        } else {
            TransactionElement element = (TransactionElement) continuation.getContext().t(TransactionElement.s);
            pj.f_2 dispatcher = null;

            if (element != null) dispatcher = element.q;
            if (dispatcher == null) dispatcher = RoomDispatchers.getTransactionDispatcher(database);

            transactionResult = CoroutineUtils.withContext(
                    continuation, dispatcher, new androidx.room.h_2(runnable, null));
        }

        // The suspension marker must be passed up unchanged, and any finished result becomes Unit.
        return transactionResult == CoroutineSingletons.COROUTINE_SUSPENDED ? transactionResult : Unit.INSTANCE;
    }

    public Object insertItems(ShoppingListItem[] entities, Continuation continuation) {
        // Kind 1 inserts, with the same dispatch rules as deleteItems.
        RunItemsTransaction ri = new RunItemsTransaction(this, entities, 1);
        RoomDatabase db = database;

        Object result;
        if (db.isOpenInternal() && db.inTransaction()) {
            result = ri.call();
        } else {
            TransactionElement element = (TransactionElement) continuation.getContext().t(TransactionElement.s);
            pj.f_2 dispatcher = null;

            if (element != null) dispatcher = element.q;
            if (dispatcher == null) dispatcher = RoomDispatchers.getTransactionDispatcher(db);

            result = CoroutineUtils.withContext(continuation, dispatcher, new androidx.room.h_2(ri, null));
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public Object updateItems(ShoppingListItem[] entities, Continuation continuation) {
        // Kind 2 updates. Any kind other than 0 or 1 would also update.
        RunItemsTransaction runnable = new RunItemsTransaction(this, entities, 2);
        RoomDatabase db = this.database;

        Object result;

        if (db.isOpenInternal() && db.inTransaction()) {
            result = runnable.call();
        } else {
            TransactionElement element = (TransactionElement) continuation.getContext().t(TransactionElement.s);
            pj.f_2 dispatcher = null;

            if (element != null) dispatcher = element.q;
            if (dispatcher == null) dispatcher = RoomDispatchers.getTransactionDispatcher(db);

            result = CoroutineUtils.withContext(continuation, dispatcher, new androidx.room.h_2(runnable, null));
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
