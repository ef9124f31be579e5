package entrypoint

import androidx.lifecycle.ViewModelProvider
import di.AppGraph
import javax.inject.Provider

/**
 * What the account screens (login, web view) take from the app graph: the four members every
 * BaseActivity holds, and the factory of their view models.
 */
class AppEntryPoint(graph: AppGraph) {
    val appComponent = Component(graph)
    val accountStore = graph.accountStore
    val moshi = graph.network.moshi
    val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> { AccountViewModelFactory(graph) }

    class Component(private val graph: AppGraph) {
        fun settingsStore() = graph.cartEvents
        fun analyticsTracker() = graph.cartState
        fun themeManager() = graph.referenceHolder
        fun applicationScope() = graph.applicationScope
    }
}
