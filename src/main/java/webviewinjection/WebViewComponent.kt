/*
 * Builds the web view screen's dependencies from the app graph: a component whose getters return
 * members of the graph, and a provider whose every get() creates a new AccountViewModelFactory
 * over that same graph.
 */
package webviewinjection

import androidx.lifecycle.ViewModelProvider
import di.AppGraph
import entrypoint.AccountViewModelFactory
import javax.inject.Provider

/** What the web view screen takes from the app graph. */
class WebViewComponent(graph: AppGraph) {
    val appComponent = Component(graph)
    val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> { AccountViewModelFactory(graph) }

    /**
     * Each getter reads the graph's member when it is called; the component holds nothing but the
     * graph.
     */
    class Component(private val graph: AppGraph) {
        fun getSettingsStore() = graph.cartEvents
        fun getAnalyticsTracker() = graph.cartState
        fun getThemeManager() = graph.referenceHolder
        fun getApplicationScope() = graph.applicationScope
    }
}
