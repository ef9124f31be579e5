/*
 * ShoppingListItemBinder binds a ShoppingListItem's fields to a statement's nine positional
 * parameters, in the table's column order. icon, sku and the converted creationDate may be null
 * and are then bound as NULL. The other columns are bound directly.
 */
package roomsupport;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.shoppinglist.db.ShoppingListItem;
import app.shoppinglist.db.ShoppingListItemDao;

import shoppinglist.ShoppingListConverters;

/**
 * Binds the nine columns of a shopping list item in table order; creationDate goes through the
 * database's type converter.
 */
final class ShoppingListItemBinder {
    /**
     * The private constructor allows no instances; only the static bind is used.
     */
    private ShoppingListItemBinder() {
    }

    static void bind(ShoppingListItemDao dao, SupportSQLiteStatement statement, ShoppingListItem entity) {
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.text);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(3, entity.isUserInput ? 1L : 0L);
        if (entity.icon == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.icon);
        }
        statement.bindLong(5, entity.isChecked ? 1L : 0L);
        statement.bindString(6, entity.categoryName);
        if (entity.sku == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.sku);
        }
        statement.bindLong(8, entity.quantity);
        // The converter comes from the dao's lazy helper, so it is created on first use. A null
        // timestamp it returns is bound as NULL.
        Long creationDate = ((ShoppingListConverters) dao.lazyHelper.getValue()).dateToTimestamp(entity.creationDate);
        if (creationDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, creationDate);
        }
    }
}
