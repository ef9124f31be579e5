/*
 * Holds the arguments of one ComposeSupport.update call and replays that call when the composer
 * invokes it, with the same state, callbacks, values and flags.
 */
package app.content3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import info.body.Voucher
import support.ComposeSupport

class ScreenContentUpdater(
    private val state: Voucher,
    private val onAction: () -> Unit,
    private val content: (Composer, Int) -> Unit,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val elevation: Float,
    private val label: String,
    private val isSelected: Boolean,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // The composer's own flag argument is not used; the stored changed value with its lowest
        // bit set is converted by updateChangedFlags, and defaultFlags passes through unchanged.
        ComposeSupport.update(
            state,
            onAction,
            content,
            isLoading,
            isEnabled,
            elevation,
            label,
            isSelected,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
