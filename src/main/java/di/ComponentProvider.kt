package di

import android.app.Activity
import app.di2.AppComponentOwner

/**
 * Gives an activity the component that injects it, made over the application's graph.
 */
object ComponentProvider {
    @JvmStatic
    fun get(activity: Activity): Any {
        val graph = (activity.applicationContext as AppComponentOwner).appGraph
        return when (activity) {
            is digital.riag.appsolution.MainActivity -> MainActivityComponent(graph)
            else -> graph
        }
    }
}
