package app.dsl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration

/**
 * Utility for refreshing data cache only if its time of refresh expired.
 * Time of refresh is saved into the [dataStore]
 * by the key of [refreshTimeNameEvent] identifier.
 */
class CachedRefresher(private val dataStore: DataStore<Preferences>) {
    suspend fun refreshIfStale(
        staleTime: Duration,
        refreshTimeNameEvent: String,
        onRefresh: suspend () -> Unit
    ) {
        val lastRefreshKey = dataStore.data.map { it[longPreferencesKey(refreshTimeNameEvent)] }.first()
        // A missing key counts as time 0, so the first call always refreshes.
        val lastRefreshTime: Long = lastRefreshKey ?: 0L
        val currentTime = System.currentTimeMillis()

        // Example: a 5-minute staleTime is 300000 ms, so a refresh saved at 1000000 blocks further
        // refreshes until the time passes 1300000.
        if (currentTime > lastRefreshTime + staleTime.inWholeMilliseconds) {
            // The time is saved before onRefresh runs, so a refresh that throws still counts until
            // staleTime passes.
            dataStore.edit { it[longPreferencesKey(refreshTimeNameEvent)] = currentTime }
            onRefresh.invoke()
        }
    }

}
