/*
 * Room adapter that deletes shopping list items, one row per entity, matched only by id. The DAO's
 * batch delete passes it each item in turn.
 */
package app.shoppinglist.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public ShoppingListItemDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        ShoppingListItem params = (ShoppingListItem) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(params, "entity");
        // Only the primary key is bound, so an item that differs in other fields still deletes the
        // row with that id.
        statement.bindString(1, params.id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `shoppinglistitems` WHERE `id` = ?";
    }
}
