package database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration of ShoppingListDb from version 2 to 3: items get a quantity, 1 for the rows already
 * there. The argument is the migration's id in the app (4 for this one).
 */
class ShoppingListDbMigration(val id: Int) : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `shoppinglistitems` ADD COLUMN `quantity` INTEGER NOT NULL DEFAULT 1")
    }
}
