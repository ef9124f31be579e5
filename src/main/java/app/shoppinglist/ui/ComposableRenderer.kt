/*
 * Holds a toggle's enabled flag and callback, and on render passes them to the ComposerHelpers
 * toggle for kind 0 or to the AppHelpers one otherwise.
 */
package app.shoppinglist.ui

import androidx.compose.runtime.Composable
import app.ui.AppHelpers
import app.ui.ComposerHelpers

internal class ComposableRenderer(
    val kind: Int,
    val enabled: Boolean,
    val content: (Boolean) -> Unit
) {
    // Re-invokes the toggle composable with the captured arguments
    @Composable
    fun render() {
        when (kind) {
            0 -> ComposerHelpers.renderToggle(enabled, content)
            else -> AppHelpers.toggleSwitcher(enabled, content)
        }
    }
}
