/*
 * Composable wrapper that forwards the title resource, weight, enabled flag, icon and optional
 * label unchanged to showBadge.
 */
package app.content3

import androidx.compose.runtime.Composable
import app.components.showBadge

private class LabeledIconButton(
    private val titleRes: Int,
    private val weight: Float,
    private val enabled: Boolean,
    private val icon: r6.p_2,
    private val label: String?,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        showBadge(titleRes, weight, enabled, icon, label)
    }
}
