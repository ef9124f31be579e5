/*
 * Covers three developer settings, each using the Robolectric application context. The API mode is
 * persisted through DevSettingsRepository and its SharedPreferences. The gateway feature flags
 * live in ViewModelState, whose store is written asynchronously on a scope the test owns. The
 * app-rating override view model reads the values stored in RationPreferences and persists its
 * mocked-API switch.
 */
package app.devsettings2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.devsettings.ui.AppRatingViewModel
import app.devsettings.ui.LoadedState
import app.ration.RationPreferences
import app.sync.GatewayMode
import rating.AppRatingRepoImpl
import app.sync.GatewayType
import app.sync.ViewModelState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevSettingsTest {
    private val application: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun apiModeIsReadAsSavedAndUnknownOrMissingModesFallBackToProd() {
        val repository = DevSettingsRepository(DevSettingsStorage(application))
        // A new storage with nothing saved reads as PROD.
        assertEquals(ApiModeProd.PROD, repository.getApiMode())
        repository.saveApiMode(ApiModeCustom.CUSTOM, "http://127.0.0.1:8080/")
        assertEquals(ApiModeCustom.CUSTOM, repository.getApiMode())
        // The custom URL is stored under "KEY_CUSTOM_URL" exactly as it was given.
        assertEquals("http://127.0.0.1:8080/", repository.sharedPrefs.preferences.getString("KEY_CUSTOM_URL", null))
        // This writes a raw value straight into the preferences, bypassing saveApiMode. The test
        // expects that value to read back as PROD rather than CUSTOM.
        repository.sharedPrefs.preferences.edit().putString("KEY_API_MODE", "Custom").apply()
        assertEquals(ApiModeProd.PROD, repository.getApiMode())
    }

    @Test
    fun featureFlagFollowsTheGatewayUntilForcedOff() = runBlocking {
        // The flag store's work runs on this scope, which is cancelled at the end so nothing
        // outlives the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val flags = ViewModelState(application, scope)
        // With nothing saved, the flag reads GATEWAY, and GATEWAY counts as enabled.
        assertEquals(GatewayMode.GATEWAY, flags.getFlagValue(GatewayType.ARTICLE_PAGE))
        assertTrue(flags.isEnabled(GatewayType.ARTICLE_PAGE))
        flags.setFlagValue(GatewayType.ARTICLE_PAGE, GatewayMode.DISABLED)
        var tries = 0
        // A read racing the store's very first write can find the file not there yet; it is read again.
        while (runCatching { flags.getFlagValue(GatewayType.ARTICLE_PAGE) }.getOrNull() != GatewayMode.DISABLED && tries++ < 50) delay(20)
        assertFalse(flags.isEnabled(GatewayType.ARTICLE_PAGE))
        scope.cancel()
    }

    @Test
    fun appRatingOverrideShowsTheStoredRatingDataAndSwitchesTheMockedApi() {
        val ratingPreferences = RationPreferences(application)
        // These keys are shown by the view model as purchaseCount (3) and lastActionId ("later").
        ratingPreferences.preferences.edit().putInt("orderCount", 3).putString("clickedButtonId", "later").apply()
        val viewModel = AppRatingViewModel(AppRatingRepoImpl(ratingPreferences), DevSettingsRepository(DevSettingsStorage(application)))
        val loaded = viewModel.state.value as LoadedState
        assertEquals(3, loaded.purchaseCount)
        assertEquals("later", loaded.lastActionId)
        assertFalse(loaded.isApiMocked)
        viewModel.onOptionClick(loaded.options.first { it.id == "purchaseCount" })
        // Clicking the purchaseCount option leaves the state equal to the loaded one.
        assertEquals(loaded, viewModel.state.value)
        viewModel.onOptionClick(loaded.options.first { it.id == "isApiMocked" })
        assertTrue((viewModel.state.value as LoadedState).isApiMocked)
        // A second view model built on new repositories still reads true, so the mocked-API switch
        // was persisted and not only held in memory.
        assertTrue(AppRatingViewModel(AppRatingRepoImpl(ratingPreferences), DevSettingsRepository(DevSettingsStorage(application))).let { (it.state.value as LoadedState).isApiMocked })
    }
}
