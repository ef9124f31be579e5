package di

import account.AccountStore
import android.app.Application
import app.cart2.CartEventHolder
import app.cart2.CartStateHolder
import app.main.ConsentManager
import app.navigation.BadgeProvider
import app.shoppinglist.db.Session
import app.storefinder.config.GetAppConfigUseCase
import data.mapper.ArticleSearchMapper
import data.mapper.ConfigMapper
import data.mapper.CoordinateMapper
import data.mapper.DistributeTypeMapper
import data.mapper.ForceUpdateMapper
import data.mapper.ShoppingListSubConfigMapper
import data.mapper.StoreFinderCountryMapper
import data.mapper.StoreFinderMapper
import androidx.room.Room
import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb
import app.state.ReferenceHolder
import config.EcomConfigRepo
import ecom.EcomApiManager
import ecom.EcomConfigRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import push.AppSolutionPush
import pushservice.ExponeaPush
import session.SessionManager
import shoppinglist.ShoppingListConverters

/**
 * The app's dependency graph, created once by the application. Each dependency is made on first
 * use and then kept for the life of the process.
 */
class AppGraph(val application: Application) {
    /** Lives as long as the process; its work runs on the main thread unless it switches. */
    val applicationScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    val cartEvents: CartEventHolder by lazy { CartEventHolder() }
    val cartState: CartStateHolder by lazy { CartStateHolder() }
    val referenceHolder: ReferenceHolder by lazy { ReferenceHolder() }
    val accountStore: AccountStore by lazy { AccountStore(application) }
    val appSolutionPush: AppSolutionPush by lazy { ExponeaPush(application) }
    val dataPolicyManager: ConsentManager by lazy { ConsentManager(application, appSolutionPush) }
    val ecomApiManager: EcomApiManager by lazy { EcomApiManager() }
    val ecomConfigRepo: EcomConfigRepo by lazy { EcomConfigRepoImpl() }

    val shoppingListDb: ShoppingListDb by lazy {
        Room.databaseBuilder(application, ShoppingListDb::class.java, "shoppinglist.db")
            .addTypeConverter(ShoppingListConverters())
            .addMigrations(ShoppingListDb.converters, ShoppingListDb.migration)
            .build()
    }
    val shoppingListDao: Session by lazy { shoppingListDb.shoppingListDao() }
    val badgeProvider: BadgeProvider by lazy { BadgeProvider(cartState, shoppingListDao) }

    /** The lowest app version the backend accepts comes with the app config. */
    val sessionManager: SessionManager by lazy { SessionManager(application) { 0L } }

    /** The backend's side of the graph: the HTTP client, the JSON reader and the Retrofit interfaces. */
    val network: NetworkGraph by lazy { NetworkGraph(application, accountStore, appSolutionPush) }
    val getAppConfigUseCase: GetAppConfigUseCase by lazy {
        val mapper = ConfigMapper(
            StoreFinderMapper(StoreFinderCountryMapper(CoordinateMapper())), ForceUpdateMapper(),
            DistributeTypeMapper(), ArticleSearchMapper(), ShoppingListSubConfigMapper(),
        )
        GetAppConfigUseCase(network.configApi, mapper)
    }
}
