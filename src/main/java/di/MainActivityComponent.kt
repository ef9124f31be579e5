/*
 * Copies eight services from the app graph into MainActivity's fields. Each is a lazy graph
 * property, so the first inject builds any not yet made; the stores repository also builds the
 * network graph.
 */
package di

import digital.riag.appsolution.MainActivity

/** Injects MainActivity's fields from the app graph. */
class MainActivityComponent(private val graph: AppGraph) {
    fun inject(activity: MainActivity) {
        activity.sessionManager = graph.sessionManager
        activity.dataPolicyManager = graph.dataPolicyManager
        activity.ecomConfigRepo = graph.ecomConfigRepo
        activity.badgeProvider = graph.badgeProvider
        activity.accountManager = graph.accountStore
        activity.ecomApiManager = graph.ecomApiManager
        activity.storeRepository = graph.storesRepository
        activity.appRatingManager = graph.appRatingConfig
    }
}
