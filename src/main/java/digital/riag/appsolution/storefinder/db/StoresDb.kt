/*
 * Room database base type whose one accessor returns a StoreDao.
 */
package digital.riag.appsolution.storefinder.db

import androidx.room.RoomDatabase

import app.shared.core.stores.data.StoreDao

abstract class StoresDb : RoomDatabase() {
    abstract fun storeDao(): StoreDao
}
