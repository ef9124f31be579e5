/*
 * ServerUrlProvider maps the API mode saved through DevSettingsRepository to a base URL. Each
 * non-custom mode maps to its Environments endpoint, and CUSTOM returns the saved URL. The mode is
 * read from storage each time baseUrl is accessed, so one provider follows later changes.
 */
package app.main

import androidx.test.core.app.ApplicationProvider
import app.devsettings2.ApiModeCustom
import app.devsettings2.ApiModeDev
import app.devsettings2.ApiModePreview
import app.devsettings2.DevSettingsRepository
import app.devsettings2.DevSettingsStorage
import digital.riag.appsolution.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerUrlProviderTest {
    private val application: MainApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun apiModeSelectsTheBaseUrlAndTheCustomUrlIsKept() {
        val provider = ServerUrlProvider(application)
        val settings = DevSettingsRepository(DevSettingsStorage(application))
        // With nothing saved, the base URL is the production endpoint.
        assertEquals(Environments.PRODUCTION_ENDPOINT.url, provider.baseUrl)
        // The URL argument is empty for modes that do not use it.
        settings.saveApiMode(ApiModeDev.DEV, "")
        assertEquals(Environments.DEV_ENDPOINT.url, provider.baseUrl)
        settings.saveApiMode(ApiModePreview.PREVIEW, "")
        assertEquals(Environments.PREVIEW_ENDPOINT.url, provider.baseUrl)
        // Read on every call: a custom URL saved later is used at once.
        settings.saveApiMode(ApiModeCustom.CUSTOM, "http://127.0.0.1:8123/")
        assertEquals("http://127.0.0.1:8123/", provider.baseUrl)
        // A new provider reads the same persisted value, not only the one already created.
        assertEquals("http://127.0.0.1:8123/", ServerUrlProvider(application).baseUrl)
    }
}
