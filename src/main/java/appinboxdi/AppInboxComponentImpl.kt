package appinboxdi

import app.main.ConsentManager
import di.AppGraph
import javax.inject.Provider

/**
 * The app inbox's dependencies, under the names the inbox screen reads: the base screen's four
 * and the account and push of the app graph in component, the consent manager in navMenuFactory.
 */
class AppInboxComponentImpl(graph: AppGraph) {
    val component = Dependencies(graph)
    val navMenuFactory: Provider<ConsentManager> = Provider { graph.dataPolicyManager }

    class Dependencies(graph: AppGraph) {
        val stringsSource = graph.cartEvents
        val accountStore = graph.cartState
        val contextHolder = graph.referenceHolder
        val deviceInfo = graph.applicationScope
        val accountManager = graph.accountStore
        val appSolutionPush = graph.appSolutionPush
    }
}
