package session

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger

/**
 * Checks the installed version against the lowest version the backend still accepts
 * ([minVersion], the config's forceUpdate.minVersionAndroid) and publishes the result.
 */
class SessionManager(
    private val context: Context,
    private val minVersion: suspend () -> Long,
) {
    private val state = MutableStateFlow(UpdateState.UNKNOWN)
    val updateState: StateFlow<UpdateState> = state

    suspend fun checkVersion() {
        state.value = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (PackageInfoCompat.getLongVersionCode(info) < minVersion()) {
                UpdateState.UPDATE_REQUIRED
            } else {
                UpdateState.UP_TO_DATE
            }
        } catch (exception: Exception) {
            Logger.error(exception)
            UpdateState.CHECK_FAILED
        }
    }
}
