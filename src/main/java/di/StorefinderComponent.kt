package di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.storefinder.StoreFinderViewModel
import app.storefinder.StoresMapper
import app.storefinder.config.ConfigRepository
import app.storefinder.config.Settings
import app.stores.StoreMapper
import app.stores.StoresDataSource
import app.stores.StoresRepository
import com.squareup.moshi.Moshi
import data.mapper.ImageMapper
import digital.riag.appsolution.storefinder.db.StoresDb
import javax.inject.Provider
import markers.MarkerFactory
import ui.StoresApi
import usecase.Notifier
import usecases.GetStoresUseCase

/**
 * What the store finder takes from the app: the backend's stores API and the JSON reader it
 * answers through, the app config and the clock. The application provides them.
 */
interface StorefinderDependencies {
    val storesApi: StoresApi
    val moshi: Moshi
    val configRepository: ConfigRepository
    val timeProvider: Settings
}

/**
 * The store finder's dependencies, made over the app's: the stores from the backend and their
 * cache, the config, the clock and the temporary-closure texts. One instance serves the whole
 * process.
 */
class StorefinderComponent(context: Context, private val graph: StorefinderDependencies) {
    private val appContext = context.applicationContext

    private val storesDb: StoresDb by lazy {
        Room.databaseBuilder(appContext, StoresDb::class.java, "stores.db").build()
    }

    val configRepository: ConfigRepository = graph.configRepository

    @JvmField
    val timeProvider: Provider<Settings> = Provider { graph.timeProvider }

    @JvmField
    val temporaryClosedStoreUseCaseProvider: Provider<Notifier> =
        Provider { Notifier(appContext, graph.timeProvider) }

    private val getStoresUseCase: GetStoresUseCase by lazy {
        val repository = StoresRepository(StoresDataSource(graph.storesApi), configRepository, StoreMapper(ImageMapper()))
        GetStoresUseCase(repository, storesDb.storeDao(), graph.moshi, graph.timeProvider)
    }

    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StoreFinderViewModel(getStoresUseCase, StoresMapper()) as T
    }

    fun markerFactory(): MarkerFactory = MarkerFactory(appContext)

    /**
     * Makes the component on first use and hands out the same one afterwards, for as long as the
     * application is the same one (a new application, as each test has, gets its own).
     */
    object Holder {
        @Volatile
        private var component: StorefinderComponent? = null

        private fun current(context: Context) = component?.takeIf { it.appContext === context.applicationContext }

        fun get(context: Context): StorefinderComponent =
            current(context) ?: synchronized(this) {
                current(context) ?: StorefinderComponent(
                    context,
                    context.applicationContext as StorefinderDependencies,
                ).also { component = it }
            }

        fun createComponent(context: Context): StorefinderComponent = get(context)
    }

    companion object {
        @JvmField
        val holder = Holder
    }
}
