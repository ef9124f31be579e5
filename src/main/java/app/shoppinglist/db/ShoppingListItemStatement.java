/*
 * Supplies the SQL for the DAO's reusable write statements, selected by the query id given at
 * construction. Room's SharedSQLiteStatement compiles it and lets acquire reuse the compiled
 * statement.
 */
package app.shoppinglist.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShoppingListItemStatement extends SharedSQLiteStatement {

    public final int queryId;

    public ShoppingListItemStatement(RoomDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
    }

    @Override
    public String createQuery() {
        String sql;
        switch (queryId) {
            // Callers bind in the placeholder order of each query. For example, id 3 takes
            // quantity, text, categoryName and isChecked.
            case 0:
                sql = "DELETE FROM shoppinglistitems WHERE text = ? AND categoryName = ? AND isChecked = ?";
                return sql;
            case 1:
                sql = "DELETE FROM shoppinglistitems WHERE sku = ? AND isChecked = ?";
                return sql;
            case 2:
                sql = "DELETE FROM shoppinglistitems";
                return sql;
            case 3:
                sql = "UPDATE shoppinglistitems SET quantity = ? WHERE text = ? AND categoryName = ? AND isChecked = ?";
                return sql;
            // Any id outside 0 to 3 gets this statement.
            default:
                sql = "delete from Categories";
                return sql;
        }
    }
}
