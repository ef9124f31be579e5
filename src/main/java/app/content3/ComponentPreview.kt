/*
 * Chooses between two LoyaltyHeader renderings.
 */
package app.content3

import androidx.compose.runtime.Composable
import app.components.renderLoggedOutIcon
import app.components.themedContent
import app.content2.LoyaltyHeader

private class ComponentPreview(
    private val kind: Int,
    private val model: LoyaltyHeader,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Only kind 0 draws the themed header content. Every other value draws the logged-out
        // icon.
        if (kind == 0) {
            model.themedContent()
        } else {
            model.renderLoggedOutIcon()
        }
    }
}
