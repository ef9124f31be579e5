package app.sync

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The feature flags: each feature's mode is kept in a preferences DataStore under the feature's
 * name; a feature with no stored mode follows the gateway, which serves it enabled.
 */
class ViewModelState(
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) {
    constructor(context: Context, scope: CoroutineScope) : this(
        PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("feature_flags") },
        scope,
    )

    suspend fun getFlagValue(flag: GatewayType): GatewayMode {
        val stored = dataStore.data.first()[stringPreferencesKey(flag.name)]
        return GatewayMode.entries.firstOrNull { it.toString() == stored } ?: GatewayMode.GATEWAY
    }

    /** Stores the mode without waiting; a later read sees it once the write is done. */
    fun setFlagValue(flag: GatewayType, value: GatewayMode) {
        @Suppress("UNCHECKED_CAST")
        val putGateway = PutGatewayLambda(flag, value, null) as suspend (MutablePreferences) -> Unit
        scope.launch { dataStore.edit(putGateway) }
    }

    suspend fun isEnabled(flag: GatewayType): Boolean = getFlagValue(flag) != GatewayMode.DISABLED
}
