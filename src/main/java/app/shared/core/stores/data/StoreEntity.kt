package app.shared.core.stores.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached store: the store as the backend sent it, as JSON, under its id.
 */
@Entity(tableName = "stores")
data class StoreEntity(
    @PrimaryKey val storeId: String,
    val json: String,
)
