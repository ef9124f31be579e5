package app.ui

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.view.WindowManager
import app.dsl.ScreenMode
import app.dsl.ActivityRoute

object AppHelpers {
    /** A VIEW intent for the route's activity in this app, with the given extras. */
    @JvmStatic
    fun createViewIntent(context: Context, route: ActivityRoute, extras: (Intent) -> Unit): Intent =
        Intent(Intent.ACTION_VIEW).setClassName(context.packageName, route.activityName()).also(extras)

    /** Full window brightness for MAX; the user's own setting otherwise. */
    @JvmStatic
    fun setScreenBrightness(activity: Activity, mode: ScreenMode) {
        val attributes = activity.window.attributes
        attributes.screenBrightness = if (mode == ScreenMode.MAX) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = attributes
    }
}
