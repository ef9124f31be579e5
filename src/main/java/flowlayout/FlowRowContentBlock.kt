/*
 * Keeps the arguments of a Flow call, orientation included, and replays that call with a supplied
 * composer, so one block can redraw the layout in either direction.
 */
package flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import flowlayout.Flow
import kotlin.jvm.internal.Lambda

class FlowRowContentBlock(
    val modifier: Modifier,
    val orientation: Orientation,
    val sizeMode: SizeMode,
    val mainArrangement: MainAxisAlignment,
    val spacing: Float,
    val crossAlignment: CrossAxisAlignment,
    val crossSpacing: Float,
    val lastLineArrangement: MainAxisAlignment,
    val content: @Composable () -> Unit,
    val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed to invoke is dropped; the single stored flags value gets its
        // lowest bit set and passes through updateChangedFlags.
        Flow(
            modifier,
            orientation,
            sizeMode,
            mainArrangement,
            spacing,
            crossAlignment,
            crossSpacing,
            lastLineArrangement,
            content,
            composer,
            updateChangedFlags(this.flags or 1)
        )
    }
}
