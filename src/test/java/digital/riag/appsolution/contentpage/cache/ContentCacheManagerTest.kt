package digital.riag.appsolution.contentpage.cache

import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.BackendServer
import di.AppGraph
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
        // The app's own graph is made at its start, before the app is pointed at the stand-in; the
        // initializer is handed a context whose application owns a graph made after.
        val graph = AppGraph(app)
        val owner = object : ContextWrapper(app), AppComponentOwner {
            override fun getApplicationContext() = this
            override fun getAppGraph() = graph
        }
        ContentCacheManager().create(owner)

        val cache = graph.network.okHttpClient.cache!!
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
