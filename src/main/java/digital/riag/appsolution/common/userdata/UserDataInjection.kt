/*
 * Fills a UserDataUpdater's fields from the app graph. The customer API is its data source, and
 * the account store is its repository. Saving goes through a fresh SaveUserDataUseCase, and the
 * refresh record is kept in its own preferences file.
 */
package digital.riag.appsolution.common.userdata

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.account.SaveUserDataUseCase
import app.dsl.CachedRefresher
import di.AppGraph

/** Hands the customer refresh its parts from the app graph. */
fun AppGraph.inject(updater: UserDataUpdater) {
    updater.applicationScope = applicationScope
    updater.userRepository = accountStore
    updater.userDataSource = network.customerApi
    updater.userDataStore = SaveUserDataUseCase(accountStore, appSolutionPush, network.installIdProvider)
    // DataStore allows one active instance per file in a process. This file name therefore differs
    // from the content cache's "content_cache_refresh", and this inject should run only once per
    // process.
    updater.cacheWrapper = CachedRefresher(
        PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("user_data_refresh") }
    )
}
