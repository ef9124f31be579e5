package app.cache.maintenance

import digital.riag.appsolution.contentpage.cache.ContentCacheManager

/**
 * Wraps content-page precaching in a suspend lambda, the form the collector hands to the rate
 * limiter as its dispatch action.
 */
fun precacheContentPagesCoroutine(contentCache: ContentCacheManager): suspend () -> Unit = {
    ContentCacheManager.preCacheContentPages(contentCache)
}
