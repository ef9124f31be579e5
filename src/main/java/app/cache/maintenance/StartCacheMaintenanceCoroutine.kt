package app.cache.maintenance

import digital.riag.appsolution.contentpage.cache.ContentCacheManager
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the login-state flow until it completes or the coroutine is cancelled, feeding every
 * value to one new collector whose emission count starts at zero.
 */
fun startCacheMaintenanceCoroutine(contentCache: ContentCacheManager): suspend CoroutineScope.() -> Unit = {
    contentCache.accountManager.loggedInFlow.collect(CacheMaintenanceCollector(contentCache))
}
