/*
 * Runs StoreDao's three operations on the stores table. getAll walks a cursor and builds one
 * StoreEntity per row. insertAll binds each entity into a compiled INSERT OR REPLACE inside one
 * transaction, and deleteAll runs a reusable DELETE inside its own transaction. Each method blocks
 * its thread, first asserts that it is not inside a suspending transaction, and releases its
 * cursor, query or statement in a finally block.
 */
package app.shared.core.stores.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * StoreDao over the stores table, as Room would generate it.
 */
class StoreDao_Impl(private val __db: RoomDatabase) : StoreDao {
    /**
     * Columns bind by position, storeId then json. With REPLACE, inserting an entity whose storeId
     * already exists overwrites that row instead of failing.
     */
    private val __insertionAdapterOfStoreEntity = object : EntityInsertionAdapter<StoreEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `stores` (`storeId`,`json`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: StoreEntity) {
            statement.bindString(1, entity.storeId)
            statement.bindString(2, entity.json)
        }
    }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM stores"
    }

    override fun getAll(): List<StoreEntity> {
        // Taken from Room's query pool with zero arguments; the finally block returns it.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM stores", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // The lookup by name throws if a column is missing, so a table without storeId or json
            // fails here.
            val _cursorIndexOfStoreId = getColumnIndexOrThrow(_cursor, "storeId")
            val _cursorIndexOfJson = getColumnIndexOrThrow(_cursor, "json")
            val _result = ArrayList<StoreEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(StoreEntity(_cursor.getString(_cursorIndexOfStoreId), _cursor.getString(_cursorIndexOfJson)))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun insertAll(stores: List<StoreEntity>) {
        __db.assertNotSuspendingTransaction()
        // If setTransactionSuccessful is never reached, endTransaction rolls back, so a failure on
        // any entity leaves none of the list inserted.
        __db.beginTransaction()
        try {
            __insertionAdapterOfStoreEntity.insert(stores)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // The shared statement is compiled once and reused. This acquire must pair with the
        // release below even when the transaction throws.
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
