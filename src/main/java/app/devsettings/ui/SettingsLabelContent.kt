/*
 * Draws the label icon as pure decoration, with no content description, through one shared DEFAULT
 * instance invoked inside a composition.
 */
package app.devsettings.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import icons.labelIcon

internal class SettingsLabelContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = labelIcon,
            contentDescription = null,
        )
    }

    companion object {
        val DEFAULT = SettingsLabelContent()
    }
}
