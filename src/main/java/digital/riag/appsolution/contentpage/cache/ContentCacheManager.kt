/*
 * At app start, fetches the app config and requests each content page it lists from the content
 * API. This runs in the application scope, so startup is not held up. Injection comes from
 * CacheProvider, though the guard checks for an AppComponentOwner application. A config failure is
 * logged and stops the run; otherwise pages are requested one at a time in list order.
 */
package digital.riag.appsolution.contentpage.cache

import account.AccountStore
import android.content.Context
import androidx.startup.Initializer
import network.ContentApi
import app.cart2.CartStateHolder
import app.cart2.EmptyCart
import app.di2.AppComponentOwner
import app.dsl.CachedRefresher
import app.storefinder.config.GetAppConfigUseCase
import cache.CacheProvider
import content.ArticleKind
import okhttp3.Cache
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import result.ApiFailure
import result.ApiSuccess

class ContentCacheManager : Initializer<Unit> {
    @Inject
    lateinit var contentApi: ContentApi
    @Inject
    lateinit var configRepo: GetAppConfigUseCase
    @Inject
    lateinit var cacheStore: Cache
    @Inject
    lateinit var applicationScope: CoroutineScope
    @Inject
    lateinit var pageStore: AccountStore
    @Inject
    lateinit var apiWrapper: CachedRefresher
    @Inject
    lateinit var cartManager: CartStateHolder

    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()

    override fun create(context: Context) {
        if (context.applicationContext is AppComponentOwner) {
            CacheProvider.get(context).inject(this)
            // No dispatcher is given, so the work runs on the scope's own dispatcher.
            applicationScope.launch {
                ContentCacheManager.preCacheContentPages(this@ContentCacheManager)
            }
        }
    }

    companion object {
        /**
         * Static and given the initializer as holder, reading all its dependencies from that
         * holder's injected fields.
         */
        private suspend fun preCacheContentPages(holder: ContentCacheManager) {
            val config = when (val configResponse = holder.configRepo.fetchConfig(null)) {
                is ApiSuccess -> configResponse.result
                is ApiFailure -> {
                    Logger.e("Can't pre cache content pages, config failed to load", configResponse.error)
                    return
                }
            }
            Logger.e("Pre caching content pages ${config.pages.joinToString()}")
            // An empty page list requests nothing. Each request calls awaitBasketId again and
            // reads the current cart state, so these values can differ from page to page, and the
            // responses are discarded. isMicrogreeter is true whenever the cart state is anything
            // but EmptyCart.INSTANCE.
            config.pages.forEach { contentPage ->
                holder.contentApi.subscribe(
                    contentPage,
                    ArticleKind.SECTION.toString(),
                    version = null,
                    freshnessFilter = null,
                    nativeVideoPlayer = null,
                    debugLink = null,
                    orientation = null,
                    item = null,
                    locale = null,
                    parameter = null,
                    layout = null,
                    target = null,
                    basketId = holder.cartManager.awaitBasketId(),
                    isMicrogreeter = holder.cartManager.cartState.value != EmptyCart.INSTANCE
                )
            }
        }
    }
}
