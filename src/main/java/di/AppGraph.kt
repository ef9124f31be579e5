package di

import account.AccountStore
import android.app.Application
import android.content.Context
import app.cart2.CartEventHolder
import app.cart2.CartStateHolder
import app.main.ConsentManager
import app.navigation.BadgeProvider
import app.shoppinglist.db.Session
import app.shoppinglist.data.ShoppingListRepository
import app.storefinder.config.GetAppConfigUseCase
import app.stores.StoreMapper
import app.stores.StoresDataSource
import app.stores.StoresRepository
import data.mapper.ArticleSearchMapper
import data.mapper.ConfigMapper
import data.mapper.CoordinateMapper
import data.mapper.DistributeTypeMapper
import data.mapper.ForceUpdateMapper
import data.mapper.ImageMapper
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
import app.devsettings2.DevSettingsRepository
import app.devsettings2.DevSettingsStorage
import app.ration.RationPreferences
import app.sync.ViewModelState
import rating.AppRatingRepoImpl
import result.ApiFailure
import result.ApiSuccess
import shoppinglist.ShoppingListConverters
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.categories.db.CategoryJsonAdapters
import app.repository.ShoppingListViewModel
import app.storage.CacheRepository
import app.storage.PreferencesStore
import app.storage.ShoppingListConfigRepository
import digital.riag.appsolution.shoppinglist.db.categories.CategoriesDb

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
    val shoppingListRepository: ShoppingListRepository by lazy { ShoppingListRepository(shoppingListDao, appConfig) }
    val badgeProvider: BadgeProvider by lazy { BadgeProvider(cartState, shoppingListRepository) }

    /** The backend's APIs, on the address the developer settings give. */
    val network: NetworkGraph by lazy { NetworkGraph(application, accountStore, appSolutionPush) }

    /** The app configuration, which is also the store finder's configuration repository. */
    val appConfig: GetAppConfigUseCase by lazy {
        GetAppConfigUseCase(
            network.configApi,
            ConfigMapper(
                StoreFinderMapper(StoreFinderCountryMapper(CoordinateMapper())), ForceUpdateMapper(),
                DistributeTypeMapper(), ArticleSearchMapper(), ShoppingListSubConfigMapper(),
            ),
        )
    }
    val storesRepository: StoresRepository by lazy {
        StoresRepository(StoresDataSource(network.storesApi), appConfig, StoreMapper(ImageMapper()))
    }
    val getAppConfig: GetAppConfigUseCase get() = appConfig
    val categoriesDb: CategoriesDb by lazy {
        Room.databaseBuilder(application, CategoriesDb::class.java, "categories.db")
            .addTypeConverter(CategoryJsonAdapters(network.moshi))
            .build()
    }
    /** The list config (categories and suggestions), cached in the categories database and preferences. */
    val shoppingListConfigRepository: ShoppingListConfigRepository by lazy {
        ShoppingListConfigRepository(network.shoppingListConfigApi, CacheRepository(categoriesDb.getCategoriesDao()),
            PreferencesStore(application.getSharedPreferences("SHOPPING_LIST_INFORMATION", Context.MODE_PRIVATE)), ProductFlags(), ProductLabels())
    }
    /** Makes the shopping list screens' ShoppingListViewModel. */
    val shoppingListViewModelFactory: ViewModelProvider.Factory by lazy {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ShoppingListViewModel(shoppingListRepository, shoppingListConfigRepository) as T
        }
    }

    /** The lowest app version the backend accepts comes with the app config. */
    val sessionManager: SessionManager by lazy {
        SessionManager(application) {
            when (val config = network.configApi.getConfig(null)) {
                is ApiSuccess -> config.value.forceUpdate.minVersionAndroid
                is ApiFailure -> throw IllegalStateException("The app config could not be loaded", config.error)
            }
        }
    }

    /** The developer settings: API mode, custom URL and test account, and the feature flags. */
    val devSettingsRepository: DevSettingsRepository by lazy { DevSettingsRepository(DevSettingsStorage(application)) }
    val featureFlags: ViewModelState by lazy { ViewModelState(application, applicationScope) }
    val appRatingRepository: AppRatingRepoImpl by lazy { AppRatingRepoImpl(RationPreferences(application)) }
    /** When the in-app review is asked for, from the rating data and the shop configuration. */
    val appRatingConfig: app.rating.AppRatingConfig by lazy { app.rating.AppRatingConfig(appRatingRepository, ecomConfigRepo) }

    /** The content screens read the app configuration under this name. */
    val getAppConfigUseCase: GetAppConfigUseCase get() = appConfig
}
