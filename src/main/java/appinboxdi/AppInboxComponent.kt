package appinboxdi

import android.app.Activity
import app.di2.AppCacheProvider
import di.AppGraph

/** Finds the app inbox's dependencies for its activity, on the app graph. */
object AppInboxComponent {
    @JvmStatic
    fun get(activity: Activity): Any =
        AppInboxComponentImpl(AppCacheProvider.ACCESSOR.componentFor(activity) as AppGraph)
}
