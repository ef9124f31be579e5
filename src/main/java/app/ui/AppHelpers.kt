package app.ui

import android.content.Context
import android.app.Activity
import android.content.Intent
import app.dsl.ActivityRoute
import app.dsl.ScreenMode

object AppHelpers {
    /** A VIEW intent for the route's activity in this app, with the given extras. */
    @JvmStatic
    fun createViewIntent(context: Context, route: ActivityRoute, extras: (Intent) -> Unit): Intent =
        Intent(Intent.ACTION_VIEW).setClassName(context.packageName, route.activityName()).also(extras)

    /** Sets the activity window's brightness to the mode's (full, or the user's setting). */
    @JvmStatic
    fun setScreenBrightness(activity: Activity, mode: ScreenMode) {
        val attributes = activity.window.attributes
        attributes.screenBrightness = mode.brightness
        activity.window.attributes = attributes
    }

    /** Takes the view out of the layout. */
    @JvmStatic
    fun hide(view: android.view.View) { view.visibility = android.view.View.GONE }

    /** Shows the view when [visible], otherwise takes it out of the layout. */
    @JvmStatic
    fun setVisibleOrGone(view: android.view.View, visible: Boolean) {
        view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }
}
