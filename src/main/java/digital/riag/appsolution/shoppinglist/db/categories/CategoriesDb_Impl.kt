/*
 * Implements the categories Room database. It builds the SQLite open helper for schema version 1
 * with a single Categories table, ties the invalidation tracker to that table, and hands out one
 * lazily created DAO. On first creation the delegate makes the table and Room's master table. On
 * every open it stores the connection, starts invalidation tracking and runs the registered
 * callbacks. onValidateSchema compares the live table with the expected columns and reports any
 * difference as a failed migration. clearAllTables empties the table in a transaction and then
 * compacts the file.
 */
package digital.riag.appsolution.shoppinglist.db.categories

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.categories.db.CategoriesDao
import app.categories.db.CategoriesDaoImpl

internal class CategoriesDb_Impl : CategoriesDb() {
    /**
     * Created on the first getCategoriesDao call and then shared, so every caller gets the same
     * DAO bound to this database.
     */
    private val _categoriesDao: Lazy<CategoriesDao> = lazy { CategoriesDaoImpl(this) }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version that Room compares with the version stored in the database
        // file.
        val _openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            public override fun createAllTables(connection: SupportSQLiteDatabase) {
                // name is the primary key, so two categories can't share a name. The icon is
                // flattened into icon_ columns, and only its description, width and height may be
                // null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`creationDate` INTEGER NOT NULL, `name` TEXT NOT NULL, `items` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `icon_resizable` INTEGER NOT NULL, `icon_contentDescription` TEXT, `icon_width` INTEGER, `icon_height` INTEGER, PRIMARY KEY(`name`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id makes INSERT OR REPLACE overwrite a single row, so the table keeps
                // exactly one identity hash. Room reads that hash back on open to detect a schema
                // mismatch.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e46555c5674339437a2c19e2a0f94ca')")
            }

            public override fun dropAllTables(connection: SupportSQLiteDatabase) {
                connection.execSQL("DROP TABLE IF EXISTS `Categories`")
                // The callback list is read once into a local so the null check and the loop see
                // the same list. Callbacks hear of the destructive migration only after the table
                // is gone.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onDestructiveMigration(connection)
                    }
                }
            }

            public override fun onCreate(connection: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onCreate(connection)
                    }
                }
            }

            public override fun onOpen(connection: SupportSQLiteDatabase) {
                // The connection is stored as the database's own before the tracker and callbacks
                // work on it.
                mDatabase = connection
                internalInitInvalidationTracker(connection)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onOpen(connection)
                    }
                }
            }

            public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
                // Removes Room's full-text sync triggers before a migration runs. This schema
                // defines no FTS tables.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
            }

            public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsCategories: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                // The third argument marks NOT NULL and the fourth gives the primary-key position:
                // 1 for name and 0 for every column outside the key, matching the CREATE
                // statement.
                _columnsCategories.put("creationDate", TableInfo.Column("creationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("items", TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("icon_resizable", TableInfo.Column("icon_resizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("icon_contentDescription", TableInfo.Column("icon_contentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("icon_width", TableInfo.Column("icon_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCategories.put("icon_height", TableInfo.Column("icon_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCategories: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCategories: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCategories: TableInfo = TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories)
                // Reads the Categories table as it actually exists on the open connection.
                val _existingCategories: TableInfo = TableInfo.read(connection, "Categories")
                // Any difference, such as icon_width stored as TEXT or a missing column, returns
                // false together with both descriptions, and Room treats that as a failed
                // migration.
                if (!_infoCategories.equals(_existingCategories)) {
                    return RoomOpenHelper.ValidationResult(false, ("""
                            |Migration didn't properly handle Categories(app.categories.db.CategoryDbEntity).
                             Expected:
                            |${(_infoCategories as Any).toString()
                            }
                             Found:
                            |${(_existingCategories as Any).toString()
                            })
                    """.trimMargin()))
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "1e46555c5674339437a2c19e2a0f94ca", "171dd66b3186a852cd0c9fe53cdbd838")
        // The helper comes from the configured factory, so the database name and the SQLite
        // implementation follow the Room builder's configuration.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Only Categories is observed. With no shadow or view tables, a write to it invalidates
        // just the queries watching that table.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Categories")
    }

    public override fun clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and vacuum all block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Categories`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file. VACUUM then shrinks the file, but only when no outer transaction is still
            // open, since SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Lists the type converters the DAO needs, so Room can check that they were supplied.
        _typeConvertersMap.put(CategoriesDao::class.java, CategoriesDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        // At schema version 1 there are no auto-migrations, so both this set and the list below
        // stay empty.
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getCategoriesDao(): CategoriesDao {
        return _categoriesDao.value
    }
}
