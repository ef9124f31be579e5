package digital.riag.appsolution

import android.app.Application
import app.di2.AppComponentOwner
import di.AppGraph

class MainApplication : Application(), AppComponentOwner {

    private lateinit var graph: AppGraph

    override fun onCreate() {
        super.onCreate()
        graph = AppGraph(this)
    }

    override fun getAppGraph(): AppGraph = graph
}
