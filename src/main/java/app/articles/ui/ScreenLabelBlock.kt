/*
 * Draws one label row through UiHelpers.LabelRow from captured text, callbacks and booleans,
 * unless the composer lets the block skip.
 */
package app.articles.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.ui4.UiHelpers

class ScreenLabelBlock(
    val titleRes: Int,
    val text: String,
    val subtitle: String,
    val showIcon: () -> Unit,
    val showBadge: () -> Unit,
    val showDivider: Boolean,
    val flags: Boolean,
    val flags2: Boolean
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 11 keeps bits 0, 1 and 3; changed 2 or 6 gives 2 and skips when
        // composer.skipping is true, while changed 3 always draws.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiHelpers.LabelRow(null, titleRes, text, subtitle, showIcon, showBadge, showDivider, flags, flags2, composer, 0, 1)
        }
    }
}
