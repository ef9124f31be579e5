/*
 * Supplies Room with the update statement for shopping list items. ShoppingListItemBinder fills
 * the nine SET values in the same order it uses for inserts, and the id bound last picks the row
 * to change.
 */
package roomsupport;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.shoppinglist.db.ShoppingListItem;
import app.shoppinglist.db.ShoppingListItemDao;

/**
 * Updates shopping list items matched by id.
 */
public final class ShoppingListItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShoppingListItem> {
    public final ShoppingListItemDao dao;

    public ShoppingListItemUpdateAdapter(RoomDatabase database, ShoppingListItemDao dao) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes. An id
        // that matches no row changes nothing.
        return "UPDATE OR ABORT `shoppinglistitems` SET `id` = ?,`text` = ?,`isUserInput` = ?,`icon` = ?,`isChecked` = ?,`categoryName` = ?,`sku` = ?,`quantity` = ?,`creationDate` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ShoppingListItem entity) {
        ShoppingListItemBinder.bind(dao, statement, entity);
        // Placeholder 10 is the WHERE id. The SET id comes from the same entity, so the row keeps
        // its key.
        statement.bindString(10, entity.id);
    }
}
