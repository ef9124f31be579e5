/*
 * Suspend lambda that loads one flag's state from the activity's featureFlagRepo and stores it in
 * flagState.value, so readers of that holder see the loaded result.
 */
package app.devsettings.ui

import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import featureflags.FeatureFlagKey
import featureflags.FeatureFlagState
import l1.i1
import nm.z_2

class FeatureFlagCollector(
    val activity: DeveloperSettingsActivity,
    val flagKey: FeatureFlagKey,
    val flagState: i1<FeatureFlagState?>,
) : suspend (z_2) -> Unit {
    override suspend fun invoke(scope: z_2) {
        val repo = activity.featureFlagRepo
        val state = flagState
        val value = repo.load(flagKey)
        state.value = value
    }
}
