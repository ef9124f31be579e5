package di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.di2.AppComponentOwner
import app.storefinder.StoreFinderFragment
import app.storefinder.StoreFinderViewModel
import app.storefinder.StoresMapper
import app.storefinder.config.ConfigRepository
import app.storefinder.config.Settings
import app.stores.StoreMapper
import app.stores.StoresDataSource
import app.stores.StoresRepository
import data.mapper.ImageMapper
import digital.riag.appsolution.storefinder.db.StoresDb
import javax.inject.Provider
import markers.MarkerFactory
import usecase.Notifier
import usecases.GetStoresUseCase

/**
 * The store finder's dependencies, made over the app's graph: the stores from the backend and
 * their cache, the config, the clock and the temporary-closure texts. One instance serves the
 * whole process.
 */
class StorefinderComponent(context: Context, graph: AppGraph) {
    private val appContext = context.applicationContext

    private val storesDb: StoresDb by lazy {
        Room.databaseBuilder(appContext, StoresDb::class.java, "stores.db").build()
    }

    private val configRepository: ConfigRepository = graph.configRepository

    @JvmField
    val timeProvider: Provider<Settings> = Provider { graph.timeProvider }

    @JvmField
    val temporaryClosedStoreUseCaseProvider: Provider<Notifier> =
        Provider { Notifier(appContext, graph.timeProvider) }

    private val getStoresUseCase: GetStoresUseCase by lazy {
        val repository = StoresRepository(StoresDataSource(graph.storesApi), configRepository, StoreMapper(ImageMapper()))
        GetStoresUseCase(repository, storesDb.storeDao(), graph.moshi, graph.timeProvider)
    }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StoreFinderViewModel(getStoresUseCase, StoresMapper()) as T
    }

    fun inject(fragment: StoreFinderFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.storeRepository = configRepository
        fragment.timeProvider = graph.timeProvider
        fragment.markerFactory = MarkerFactory(appContext)
    }

    /** Makes the component on first use and hands out the same one afterwards. */
    object Holder {
        @Volatile
        private var component: StorefinderComponent? = null

        fun get(context: Context): StorefinderComponent =
            component ?: synchronized(this) {
                component ?: StorefinderComponent(
                    context,
                    (context.applicationContext as AppComponentOwner).appGraph,
                ).also { component = it }
            }

        fun createComponent(context: Context): StorefinderComponent = get(context)
    }

    companion object {
        @JvmField
        val holder = Holder
    }
}
