/*
 * Starts a background refresh of customer data when androidx.startup runs this initializer. create
 * fills the five injected fields from the application's graph, then hands this object to
 * RefreshCustomerCoroutine, which reads its parts through the getters below.
 */
package digital.riag.appsolution.common.userdata

import account.AccountStore
import android.content.Context
import androidx.startup.Initializer
import app.account.RefreshCustomerCoroutine
import network.CustomerApi
import app.di2.AppComponentOwner
import app.dsl.CachedRefresher
import app.account.SaveUserDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserDataUpdater : Initializer<Unit> {
    @Inject
    lateinit var userDataStore: SaveUserDataUseCase
    @Inject
    lateinit var applicationScope: CoroutineScope
    @Inject
    lateinit var userRepository: AccountStore
    @Inject
    lateinit var userDataSource: CustomerApi
    @Inject
    lateinit var cacheWrapper: CachedRefresher

    override fun create(context: Context) {
        // Only an AppComponentOwner application gets injection and the refresh; otherwise the
        // lateinit fields stay unset and reading any getter throws.
        if (context.applicationContext is AppComponentOwner) {
            (context.applicationContext as AppComponentOwner).appGraph.inject(this)
            applicationScope.launch(Dispatchers.IO) {
                RefreshCustomerCoroutine(this@UserDataUpdater)()
            }
        }
    }

    // The names the refresh reads its parts under.
    val accountManager get() = userRepository
    val rateLimiter get() = cacheWrapper
    val customerApi get() = userDataSource
    val saveUserDataUseCase get() = userDataStore

    /**
     * An empty list means no other initializer must run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()
}
