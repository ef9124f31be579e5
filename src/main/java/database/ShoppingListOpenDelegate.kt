/*
 * Room's open helper calls this delegate at each stage of the database file's life. It calls
 * createAllTables on a fresh file, onValidateSchema to compare the real table with the expected
 * one, and onOpen once the database is ready. Most of these steps are also forwarded to the
 * callbacks registered on the database, reached through the db field. The version 3 given to the
 * superclass must match the schema created here.
 */
package database

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb_Impl

/**
 * Creates, opens and validates the shoppinglistitems table of ShoppingListDb, schema version 3.
 * The identity hash written to room_master_table matches the one ShoppingListDb_Impl passes.
 */
class ShoppingListOpenDelegate(private val db: ShoppingListDb_Impl) : RoomOpenHelper.Delegate(3) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column names, types and NOT NULL flags must stay the same as those checked in
        // onValidateSchema, or a freshly created file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shoppinglistitems` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `isUserInput` INTEGER NOT NULL, `icon` TEXT, `isChecked` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `sku` TEXT, `quantity` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row under a fixed key, so creating the tables again
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48e276ee5c8a9d264177e90bdce6284e')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `shoppinglistitems`")
        // The callbacks run after the drop, so they see the emptied database. The safe call covers
        // a database with no callbacks registered.
        this.db.callbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        this.db.callbacks?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The database's own onOpened runs before any registered callback's onOpen.
        this.db.onOpened(db)
        this.db.callbacks?.forEach { it.onOpen(db) }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drops any full-text-search sync triggers before a migration runs. This schema declares
        // no FTS table.
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Sized for the nine columns that follow.
        val columns = HashMap<String, TableInfo.Column>(9)
        // The fourth argument is the primary-key position: 1 for id and 0 for every other column,
        // matching PRIMARY KEY(`id`) in createAllTables.
        columns["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["text"] = TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["isUserInput"] = TableInfo.Column("isUserInput", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["icon"] = TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["isChecked"] = TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["categoryName"] = TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["sku"] = TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["quantity"] = TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["creationDate"] = TableInfo.Column("creationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The foreign-key and index sets are empty. An index or foreign key present in the file
        // but not listed here makes the comparison fail.
        val expected = TableInfo("shoppinglistitems", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "shoppinglistitems")
        // Any difference in a column's name, type, nullability or key position fails the open, and
        // the message shows both table descriptions side by side.
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(
                false,
                "shoppinglistitems(app.shoppinglist.db.ShoppingListItem).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
