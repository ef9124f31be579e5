/*
 * Renders one API mode section as a padded column. The column holds a localized title followed by
 * the mode content, and both are drawn through composable helpers on the developer settings
 * activity. The class stores the current ApiMode and its callbacks, and calling the instance
 * inside a composition builds the section from them.
 */
package app.devsettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.penny.app.R
import digital.riag.appsolution.devsettings.DeveloperSettingsActivity
import app.devsettings2.ApiMode

internal class ApiModeSection(
    val activity: DeveloperSettingsActivity,
    val config: ApiMode,
    val onChange: (ApiMode) -> Unit,
    val label: String,
    val onClear: (ApiMode) -> Unit,
    val onSubmit: (ApiMode) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val title = stringResource(R.string.developer_settings_api_mode)
            activity.SectionTitle(title)
            // Wrapper callback is rebuilt only when onSubmit changes.
            val submit = remember(onSubmit) { { mode: ApiMode -> onSubmit(mode) } }
            // The remembered submit wrapper is passed in place of onSubmit itself. The config,
            // label, onChange and onClear values go through unchanged.
            activity.ApiModeContent(config, label, onChange, onClear, submit)
        }
    }
}
