package tabpageinjection

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponentOwner
import app.tabs.TabPageViewModel
import data.mapper.ImageMapper
import data.mapper.InfoViewActionMapper
import data.mapper.InfoViewMapper
import data.mapper.LinkMapper
import di.AppGraph
import mapper.TabPageMapper

/**
 * Written for this build (the tree names it only): the tab page screens' part of the
 * application's graph, the members their activity keeps and the factory of their view model.
 */
object TabPageComponentHolder {
    @JvmStatic
    fun get(activity: Activity) = TabPageComponent((activity.applicationContext as AppComponentOwner).appGraph)
}

class TabPageComponent(graph: AppGraph) {
    val appComponent = ScreenAppComponent(graph)
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TabPageViewModel(
            graph.network.tabPageApi,
            TabPageMapper(InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper()))),
        ) as T
    }
}

/** What a secondary screen's activity takes from the graph: the four members every BaseActivity holds, and the shopping list for its badges. */
class ScreenAppComponent(private val graph: AppGraph) {
    fun getSettingsStore() = graph.cartEvents
    fun getAnalyticsTracker() = graph.cartState
    fun getThemeManager() = graph.referenceHolder
    fun getApplicationScope() = graph.applicationScope
    fun getShoppingListRepository() = graph.shoppingListRepository
}
