package digital.riag.appsolution.contentpage.cache

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import digital.riag.appsolution.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The startup pre-cache asks for the config's content pages, which land in the HTTP cache. */
@RunWith(RobolectricTestRunner::class)
class ContentCacheManagerTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun startupPrecachesTheConfigsPages() {
        BackendServer.pointApp(app, server.baseUrl())
        ContentCacheManager().create(app)

        val cache = app.appGraph.network.okHttpClient.cache!!
        fun cachedPages() = cache.urls().asSequence().filter { "api/v2/contentpage" in it }
            .map { it.substringAfter("name=").substringBefore('&') }.toList()
        val deadline = System.currentTimeMillis() + 10_000
        while (cachedPages().size < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf("account", "home"), cachedPages().sorted())
    }
}
