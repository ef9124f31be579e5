package app.devsettings2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.sync.GatewayMode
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
        assertEquals(ApiModeProd.PROD, repository.getApiMode())
        repository.saveApiMode(ApiModeCustom.CUSTOM, "http://127.0.0.1:8080/")
        assertEquals(ApiModeCustom.CUSTOM, repository.getApiMode())
        assertEquals("http://127.0.0.1:8080/", repository.sharedPrefs.preferences.getString("KEY_CUSTOM_URL", null))
        repository.sharedPrefs.preferences.edit().putString("KEY_API_MODE", "Custom").apply()
        assertEquals(ApiModeProd.PROD, repository.getApiMode())
    }

    @Test
    fun featureFlagFollowsTheGatewayUntilForcedOff() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val flags = ViewModelState(application, scope)
        assertEquals(GatewayMode.GATEWAY, flags.getFlagValue(GatewayType.ARTICLE_PAGE))
        assertTrue(flags.isEnabled(GatewayType.ARTICLE_PAGE))
        flags.setFlagValue(GatewayType.ARTICLE_PAGE, GatewayMode.DISABLED)
        var tries = 0
        while (flags.getFlagValue(GatewayType.ARTICLE_PAGE) != GatewayMode.DISABLED && tries++ < 50) delay(20)
        assertFalse(flags.isEnabled(GatewayType.ARTICLE_PAGE))
        scope.cancel()
    }
}
