/*
 * Suspend lambda that walks every entry of the activity's debugFlags.flags and, for each key and
 * state, wraps a PutGatewayLambda in w4.i_2 and passes it to the repo gateway's a method.
 */
package app.devsettings.ui

import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import app.sync.PutGatewayLambda
import nm.z_2

class FeatureFlagUpdater(
    val activity: DeveloperSettingsActivity,
) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        val currentActivity = activity
        val flagEntries = currentActivity.debugFlags.flags.iterator()
        while (true) {
            // An empty flag map returns at once without touching the repo.
            if (!flagEntries.hasNext()) {
                return
            }
            val entry = flagEntries.next()
            val flagKey = entry.key
            val flagState = entry.value
            val repo = currentActivity.featureFlagRepo
            val putBlock = PutGatewayLambda(flagKey, flagState, null)
            repo.gateway.a(w4.i_2(putBlock, null))
        }
    }
}
