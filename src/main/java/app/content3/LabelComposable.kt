/*
 * Holds the arguments of one LabelField.show call as a composable function object, so the composer
 * can run that call again later with the same stored values.
 */
package app.content3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.label.LabelField

class LabelComposable(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val maxLines: Int,
    private val label: String,
    private val hint: String,
    private val onTrailingClick: (() -> Unit),
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // The flag the composer passes in is ignored; the stored changed value with its lowest bit
        // set goes through updateChangedFlags, and defaultFlags is passed on as stored.
        LabelField.show(
            modifier,
            enabled,
            isError,
            maxLines,
            label,
            hint,
            onTrailingClick,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
