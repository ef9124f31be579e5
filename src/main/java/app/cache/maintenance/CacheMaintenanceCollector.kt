/*
 * Maintains cached content pages each time a Boolean flow emits. The emitted value is never read;
 * only the number of earlier emissions, kept in index, decides the path. The first emission asks
 * the rate limiter for a precache at most once per 24 hours, and every later one evicts cached
 * content-page responses and precaches again at once.
 */
package app.cache.maintenance

import app.logging.Logger
import digital.riag.appsolution.contentpage.cache.ContentCacheManager
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.hours

class CacheMaintenanceCollector(private val contentCache: ContentCacheManager) : FlowCollector<Boolean> {
    var index = 0

    // First emission: rate-limited precache; every later one drops cached content pages and precaches again.
    override suspend fun emit(value: Boolean) {
        // Post-increment, so current is the count before this emission: 0 on the first call, 1 on
        // the second. Once index passes Int.MAX_VALUE it wraps to a negative number and the next
        // emission throws.
        val current = index++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        if (current == 0) {
            contentCache.rateLimiter.refreshIfStale(
                refreshInterval = 24.hours,
                tag = "ContentCacheManager_precacheContentPages",
                dispatchAction = precacheContentPagesCoroutine(contentCache),
            )
        } else {
            Logger.e("cleaning cached content pages")
            // Eviction goes through the OkHttp cache's URL iterator: calling remove on it drops
            // that response from the cache, and any URL containing the content-page path is
            // evicted.
            val urls = contentCache.okHttpCache.urls()
            while (urls.hasNext()) {
                if (urls.next().contains("/api/v2/contentpage")) {
                    urls.remove()
                }
            }
            // Runs directly, bypassing the rate limiter, so the fresh precache follows the
            // eviction right away.
            ContentCacheManager.preCacheContentPages(contentCache)
        }
    }
}
