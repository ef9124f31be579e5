/*
 * Lambda keyed by index: index 0 triggers the activity's back-press dispatch and returns Unit, and
 * any other index returns the activity's viewModelFactory.
 */
package app.devsettings.ui

import digital.riag.appsolution.devsettings.DeveloperSettingsActivity

class BackNavigationProvider(
    val activity: DeveloperSettingsActivity,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
            else -> activity.viewModelFactory
        }
}
