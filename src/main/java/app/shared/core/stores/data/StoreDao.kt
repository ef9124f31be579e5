package app.shared.core.stores.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The store finder's cache of the last stores loaded.
 */
@Dao
interface StoreDao {
    @Query("SELECT * FROM stores")
    fun getAll(): List<StoreEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stores: List<StoreEntity>)

    @Query("DELETE FROM stores")
    fun deleteAll()
}
