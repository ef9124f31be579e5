/*
 * Supplies the text label drawn inside developer settings buttons, choosing the string and padding
 * from an integer kind fixed at construction. The companion exposes one shared instance per kind,
 * and a button calls Content from its row scope to draw the label.
 */
package app.devsettings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cz.penny.app.R
import theme.horizontalPadding
import theme.verticalPadding

/**
 * Label content for developer settings buttons (restart, save test credentials, delete, open).
 */
internal class DeveloperSettingsButton(private val kind: Int) {
    @Composable
    fun Content(scope: RowScope) {
        // Kind 0 is the only branch that attaches a test tag, and kind 2 adds no padding at all.
        // Any kind other than 0, 1 or 2, such as 3 for OPEN_BUTTON or a negative value, falls
        // through to the open label.
        when (kind) {
            0 -> {
                Text(
                    text = stringResource(R.string.developer_settings_restart_button),
                    modifier = Modifier
                        .padding(all = horizontalPadding)
                        .semantics(properties = TestTagSemantics.SAVE_AND_RESTART_TAG),
                )
            }
            1 -> {
                Text(
                    text = stringResource(R.string.developer_settings_test_credentials_save),
                    modifier = Modifier.padding(
                        horizontal = horizontalPadding,
                        vertical = verticalPadding,
                    ),
                )
            }
            2 -> {
                Text(text = stringResource(R.string.developer_settings_cart_operations_delete))
            }
            else -> {
                // This padding is a fixed 8 dp horizontally and 4 dp vertically, rather than the
                // theme padding values used by the branches above.
                Text(
                    text = stringResource(R.string.developer_settings_open_button),
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                )
            }
        }
    }

    companion object {
        val SAVE_BUTTON = DeveloperSettingsButton(0)
        val TEST_CREDENTIALS_BUTTON = DeveloperSettingsButton(1)
        val DELETE_BUTTON = DeveloperSettingsButton(2)
        val OPEN_BUTTON = DeveloperSettingsButton(3)
    }
}
