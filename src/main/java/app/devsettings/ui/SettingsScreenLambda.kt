/*
 * Chooses which developer settings section the activity composes, using an integer kind fixed at
 * construction. Calling Content inside a composition draws that one section.
 */
package app.devsettings.ui

import androidx.compose.runtime.Composable
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity

internal class SettingsScreenLambda(
    private val kind: Int,
    private val activity: DeveloperSettingsActivity,
) {
    @Composable
    fun Content() {
        // Kinds 0 to 4 each map to a specific section. Any other value, including a negative one,
        // shows the full settings content.
        when (kind) {
            0 -> {
                DeveloperSettingsActivity.SaveAndRestartSection(activity)
            }
            1 -> {
                activity.SaveCredentialsSection()
            }
            2 -> {
                activity.DeleteCredentialsSection()
            }
            3 -> {
                activity.CredentialVaultSection()
            }
            4 -> {
                activity.TestCredentialsSection()
            }
            else -> {
                activity.SettingsContent()
            }
        }
    }
}
