package digital.riag.appsolution

import android.app.Application
import app.di2.AppComponentOwner
import androidx.startup.AppInitializer
import app.main.CrashlyticsTree
import digital.riag.appsolution.common.userdata.UserDataUpdater
import di.AppGraph
import timber.log.Timber

open class MainApplication : Application(), AppComponentOwner {

    private lateinit var graph: AppGraph

    override fun onCreate() {
        super.onCreate()
        graph = AppGraph(this)
        // The customer refresh needs the graph, so it starts once the graph exists.
        AppInitializer.getInstance(this).initializeComponent(UserDataUpdater::class.java)
        // Log messages above debug go to crash reporting, which follows the stored consent.
        Timber.plant(CrashlyticsTree())
    }

    override fun getAppGraph(): AppGraph = graph
}
