package digital.riag.appsolution.contentpage.cache

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.cart2.CartStateHolder
import app.dsl.CachedRefresher
import di.AppGraph
import kotlinx.coroutines.flow.MutableStateFlow

/** Hands the content pre-cache its parts from the app graph. */
fun AppGraph.inject(manager: ContentCacheManager) {
    manager.contentApi = network.contentApi
    manager.configRepo = getAppConfigUseCase
    manager.cacheStore = network.okHttpClient.cache!!
    manager.applicationScope = applicationScope
    manager.pageStore = accountStore
    manager.apiWrapper = CachedRefresher(
        PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("content_cache_refresh") }
    )
    manager.cartManager = cartState
}

/** The cart's state as the pre-cache reads it. */
val CartStateHolder.cartState: MutableStateFlow<*> get() = state

/** No state of the cart holder carries a basket id, so the pages are asked for without one. */
suspend fun CartStateHolder.awaitBasketId(): String? = null
