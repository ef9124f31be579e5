package digital.riag.appsolution

import android.app.Application
import app.di2.AppComponentOwner
import app.main.CrashlyticsTree
import di.AppGraph
import timber.log.Timber

class MainApplication : Application(), AppComponentOwner {

    private lateinit var graph: AppGraph

    override fun onCreate() {
        super.onCreate()
        graph = AppGraph(this)
        // Log messages above debug go to crash reporting, which follows the stored consent.
        Timber.plant(CrashlyticsTree())
    }

    override fun getAppGraph(): AppGraph = graph
}
