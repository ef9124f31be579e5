/*
 * Holder.get reaches the app graph through the activity's application context and wraps it in a
 * new Component. The Component copies five graph members into its fields and keeps a Provider of
 * the view-model factory, which builds MainViewModel from further graph members and from the
 * mapper tree that contentPageMapper assembles. The injector caches nothing of its own, so each
 * get, each Provider.get and each create makes new objects.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.AccountComponents
import app.account.LogoutCoroutine
import app.article2.MainViewModel
import app.di2.AppComponentOwner
import app.page.mapper.ContentPageMapper
import app.update.ArticleFetcher
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.BannerMapper
import data.mapper.ImageMapper
import data.mapper.InfoViewMapper
import data.mapper.InfoViewActionMapper
import data.mapper.LinkMapper
import data.mapper.SubtitlesMapper
import di.AppGraph
import javax.inject.Provider

/**
 * Written for this build (the tree names it only): the content page screens' part of the
 * application's graph, the members their activity keeps and the factory of their view model.
 */
object ContentPageInjector {
    /**
     * JvmField exposes holder to Java as a static field of ContentPageInjector, without a getter.
     */
    @JvmField
    val holder = Holder()

    class Holder {
        // The application context is the Application object; if it does not implement
        // AppComponentOwner, this cast throws ClassCastException.
        fun get(activity: Activity) = Component((activity.applicationContext as AppComponentOwner).appGraph)
    }

    class Component(graph: AppGraph) {
        val stringsSource = graph.cartEvents
        val accountStore = graph.cartState
        val contextHolder = graph.referenceHolder
        val deviceInfo = graph.applicationScope
        val repository = graph.shoppingListRepository
        /**
         * create ignores modelClass and builds a MainViewModel whatever is asked for, so this
         * factory serves that one view model only.
         */
        val viewModelFactory = Provider<ViewModelProvider.Factory> {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(
                    ArticleFetcher(contentPageMapper()),
                    graph.network.contentApi,
                    LogoutCoroutine(AccountComponents(graph.accountStore, graph.network.cookieConfig, graph.appSolutionPush)),
                    graph.shoppingListRepository,
                    graph.appConfig,
                    graph.cartState,
                    graph.accountStore,
                    graph.referenceHolder,
                ) as T
            }
        }
    }

    /**
     * Each call builds its own mapper tree holding five ImageMapper and two LinkMapper instances,
     * none shared between the mappers.
     */
    @JvmStatic
    fun contentPageMapper() = ContentPageMapper(
        ImageMapper(),
        ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper()),
        BannerMapper(ImageMapper()),
        InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper())),
        LinkMapper(),
    )
}
