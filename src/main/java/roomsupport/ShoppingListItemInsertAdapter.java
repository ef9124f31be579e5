/*
 * Supplies Room with the insert statement for shopping list items. It fills the statement's nine
 * placeholders through ShoppingListItemBinder, the same binder the update adapter uses, so both
 * statements take the columns in one order.
 */
package roomsupport;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.shoppinglist.db.ShoppingListItem;
import app.shoppinglist.db.ShoppingListItemDao;

/**
 * Inserts shopping list items, replacing a row with the same id.
 */
public final class ShoppingListItemInsertAdapter extends EntityInsertionAdapter<ShoppingListItem> {
    public final ShoppingListItemDao dao;
    public final int kind;

    public ShoppingListItemInsertAdapter(RoomDatabase database, ShoppingListItemDao dao, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into deleting the old row and inserting this one,
        // so the insert does not fail.
        return "INSERT OR REPLACE INTO `shoppinglistitems` (`id`,`text`,`isUserInput`,`icon`,`isChecked`,`categoryName`,`sku`,`quantity`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ShoppingListItem entity) {
        ShoppingListItemBinder.bind(dao, statement, entity);
    }
}
