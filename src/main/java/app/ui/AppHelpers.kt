package app.ui

import android.content.Context
import android.content.Intent
import app.dsl.ActivityRoute

object AppHelpers {
    /** A VIEW intent for the route's activity in this app, with the given extras. */
    @JvmStatic
    fun createViewIntent(context: Context, route: ActivityRoute, extras: (Intent) -> Unit): Intent =
        Intent(Intent.ACTION_VIEW).setClassName(context.packageName, route.activityName()).also(extras)
}
