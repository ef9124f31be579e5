/*
 * Composes an API mode view for the activity from a stored ApiMode, a label and three callbacks.
 * It is drawn as a card when kind is 0 and as plain content for every other kind.
 */
package app.devsettings.ui

import androidx.compose.runtime.Composable
import app.devsettings2.ApiMode
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity

internal class SettingsSectionLambda(
    private val kind: Int,
    private val activity: DeveloperSettingsActivity,
    private val state: ApiMode,
    private val label: String,
    private val onClick: (ApiMode) -> Unit,
    private val onChange: (ApiMode) -> Unit,
    private val onDelete: (ApiMode) -> Unit,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Both branches receive all five values in the same order.
                activity.ApiModeCard(state, label, onClick, onChange, onDelete)
            }
            else -> {
                activity.ApiModeContent(state, label, onClick, onChange, onDelete)
            }
        }
    }
}
