package cache

import android.content.Context
import app.di2.AppComponentOwner
import di.AppGraph

/** Finds the app graph through the application context, which owns it. */
object CacheProvider {
    fun get(context: Context): AppGraph = (context.applicationContext as AppComponentOwner).appGraph
}
