/*
 * Opens a database whose one table, stores, holds a JSON text per store keyed by storeId.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, checks and drops that table and
 * records the identity hash, then passes it to the configured SQLite open-helper factory. The
 * invalidation tracker watches the same table. storeDao hands out one DAO built over this
 * database, and clearAllTables empties the table away from the main thread.
 */
package digital.riag.appsolution.storefinder.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.shared.core.stores.data.StoreDao
import app.shared.core.stores.data.StoreDao_Impl

/**
 * StoresDb with its one table, stores, as Room would generate it.
 */
internal class StoresDb_Impl : StoresDb() {
    /**
     * Built on the first storeDao call; every later call returns that same instance.
     */
    private val _storeDao: Lazy<StoreDao> = lazy { StoreDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            // The identity hash written here is what later opens compare against the schema's
            // hash.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`storeId` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`storeId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Runs on a destructive migration: the table is dropped, then each registered callback
            // is told.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `stores`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // mDatabase and the invalidation tracker are set up before the callbacks run, so the
            // callbacks already see an open, tracked database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // The expected table has two NOT NULL TEXT columns, with storeId as primary-key column
            // 1 and json outside the key, and no foreign keys or indices. Any difference from the
            // table read from disk fails validation, and the message lists both tables.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(2)
                columns["storeId"] = TableInfo.Column("storeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["json"] = TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("stores", columns, HashSet(0), HashSet(0))
                val existing = TableInfo.read(db, "stores")
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(false, "Migration didn't properly handle stores.\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, "5b1c3e3f0a7d2c4e9b8a6f1d2e3c4b5a")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openHelper).build()
        // The factory in the configuration decides which SQLite helper is used; this class only
        // supplies the name and callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Only the stores table is tracked, with no shadow tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "stores")

    /**
     * Blocking work: it is rejected on the main thread.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `stores`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Tells Room which converter classes StoreDao_Impl needs, so that missing ones can be reported
     * when the database is built.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(StoreDao::class.java to StoreDao_Impl.getRequiredConverters())

    /**
     * No auto-migrations exist, so both the specs and the migrations are empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    override fun storeDao(): StoreDao = _storeDao.value

    private companion object {
        const val IDENTITY_HASH = "0c7a1f4b2d9e8a3c6b5d4e1f2a3b4c5d"
    }
}
