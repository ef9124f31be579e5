package digital.riag.appsolution

import android.app.Application
import app.di2.AppComponentOwner
import androidx.startup.AppInitializer
import app.main.CrashlyticsTree
import digital.riag.appsolution.common.userdata.UserDataUpdater
import digital.riag.appsolution.contentpage.cache.ContentCacheManager
import app.storefinder.config.Settings
import di.AppGraph
import di.StorefinderDependencies
import timber.log.Timber

open class MainApplication : Application(), AppComponentOwner, StorefinderDependencies {

    private lateinit var graph: AppGraph

    override fun onCreate() {
        super.onCreate()
        graph = AppGraph(this)
        // The customer refresh needs the graph, so it starts once the graph exists.
        AppInitializer.getInstance(this).initializeComponent(UserDataUpdater::class.java)
        // So does the pre-caching of the config's content pages.
        AppInitializer.getInstance(this).initializeComponent(ContentCacheManager::class.java)
        // Log messages above debug go to crash reporting, which follows the stored consent.
        Timber.plant(CrashlyticsTree())
    }

    override fun getAppGraph(): AppGraph = graph

    // The store finder's component reads its dependencies from the application.
    override val storesApi get() = graph.network.storesApi
    override val moshi get() = graph.network.moshi
    override val configRepository get() = graph.appConfig
    override val timeProvider by lazy { Settings() }
}
