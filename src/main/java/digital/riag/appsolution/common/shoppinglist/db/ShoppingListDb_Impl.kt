/*
 * Concrete ShoppingListDb for a single table, shoppinglistitems. It builds Room's open helper
 * around ShoppingListOpenDelegate and tracks invalidation for that table alone. It also empties
 * the table on request and hands out one lazily created DAO.
 */
package digital.riag.appsolution.common.shoppinglist.db

import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import database.ShoppingListOpenDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.shoppinglist.db.Session
import app.shoppinglist.db.ShoppingListItemDao
import shoppinglist.ShoppingListConverters

class ShoppingListDb_Impl : ShoppingListDb() {
    /**
     * One ItemDao per database instance, created on the first shoppingListDao call.
     */
    private val dao by lazy<Session> { ShoppingListItemDao(this) }

    override fun shoppingListDao() = dao

    override fun clearAllTables() {
        // Throws on the main thread, because clearing does blocking disk work.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `shoppinglistitems`")
            super.setTransactionSuccessful()
        } finally {
            // These steps run even if the delete failed. The checkpoint writes the WAL back into
            // the database file. VACUUM cannot run inside a transaction, so it is skipped while an
            // outer transaction is still open.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, as there are no shadow tables and no views.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "shoppinglistitems")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            ShoppingListOpenDelegate(this),
            "48e276ee5c8a9d264177e90bdce6284e",
            "6ab29d47d73025380376e5972f0caff7"
        )
        val _c = SupportSQLiteOpenHelper.Configuration.builder(config.context).run {
            name(config.name)
            callback(_openCallback)
            build()
        }
        // The factory in config supplies the actual helper, and _openCallback handles creating,
        // opening and upgrading the database.
        return config.sqliteOpenHelperFactory.create(_c)
    }

    /**
     * No auto-migrations exist, so the list is empty and the spec map goes unused.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()

        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs() =
        HashSet<Class<out AutoMigrationSpec>>()

    /**
     * Tells Room that Session needs ShoppingListConverters.
     */
    override fun getRequiredTypeConverters() =
        HashMap<Class<*>, List<Class<*>>>().also {
            it[Session::class.java] =
                listOf(ShoppingListConverters::class.java)
        }

    /** The callbacks the database was built with, for the open delegate. */
    internal val callbacks: List<Callback>? get() = mCallbacks

    /** Keeps the opened connection and starts invalidation tracking on it, for the open delegate. */
    internal fun onOpened(connection: SupportSQLiteDatabase) {
        mDatabase = connection
        internalInitInvalidationTracker(connection)
    }
}
