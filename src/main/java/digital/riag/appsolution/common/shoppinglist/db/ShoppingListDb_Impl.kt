package digital.riag.appsolution.common.shoppinglist.db

import androidx.room.j0_2
import androidx.room.k_2
import androidx.room.u_2
import database.ShoppingListOpenDelegate
import o5.c_2
import o5.f_2
import app.shoppinglist.db.Session
import shoppinglist.Session_Impl
import shoppinglist.ShoppingListConverters

class ShoppingListDb_Impl : ShoppingListDb() {
    private val dao by lazy<Session> { Session_Impl(this) }

    override fun shoppingListDao() = dao

    override fun clearAllTables() {
        // Deleting, checkpointing and vacuuming block, so this is refused on the main thread.
        super.assertNotMainThread()
        val _db = super.getOpenHelper().b()
        try {
            super.beginTransaction()
            _db.l("DELETE FROM `shoppinglistitems`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after endTransaction because VACUUM cannot run inside a transaction; the WAL is
            // flushed into the main file first.
            _db.Z("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.D()) {
                _db.l("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): u_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // shoppinglistitems is the only table tracked for invalidation.
        return u_2(this, _shadowTablesMap, _viewTables, "shoppinglistitems")
    }

    override fun createOpenHelper(config: k_2): f_2 {
        val _openCallback = j0_2(
            config,
            ShoppingListOpenDelegate(this),
            "48e276ee5c8a9d264177e90bdce6284e",
            "6ab29d47d73025380376e5972f0caff7"
        )
        val _c = c_2(config.a).run {
            b = config.b
            c = _openCallback
            a()
        }
        return config.c.d(_c)
    }

    /**
     * No auto-migrations are defined, so the list is always empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out Any>, Any>): List<Any> {
        val _autoMigrations = ArrayList<Any>()

        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs() =
        HashSet<Class<out Any>>()

    override fun getRequiredTypeConverters() =
        HashMap<Class<*>, List<Class<*>>>().also {
            // Session requires a ShoppingListConverters instance to be available.
            it[Session::class.java] =
                listOf(ShoppingListConverters::class.java)
        }
}
