/*
 * Runs SessionManager.checkVersion against a given minimum-version loader and reads the resulting
 * updateState, relative to the installed version code.
 */
package session

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read from the package manager, so the tests hold whatever version code the build carries.
     */
    private val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * runBlocking waits for the check to finish before the state is read.
     */
    private fun check(minVersion: suspend () -> Long): UpdateState = runBlocking {
        SessionManager(context, minVersion).also { it.checkVersion() }.updateState.value
    }

    @Test
    fun versionBelowTheMinimumRequiresTheUpdateAndAFailedCheckBlocksNothing() {
        // A minimum one above the installed version forces the update, while an equal one counts
        // as up to date.
        assertEquals(UpdateState.UPDATE_REQUIRED, check { installed + 1 })
        assertEquals(UpdateState.UP_TO_DATE, check { installed })
        // A loader that throws gives CHECK_FAILED rather than UPDATE_REQUIRED.
        assertEquals(UpdateState.CHECK_FAILED, check { throw IllegalStateException("The app config could not be loaded") })
    }
}
