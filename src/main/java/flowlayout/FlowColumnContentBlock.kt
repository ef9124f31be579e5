/*
 * Stores the arguments of a FlowColumn call, including size mode, main and cross arrangement,
 * spacings, last-line arrangement and content, and replays that call when invoked with a composer.
 */
package flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import flowlayout.FlowColumn
import kotlin.jvm.internal.Lambda

class FlowColumnContentBlock(
    val modifier: Modifier,
    val sizeMode: SizeMode,
    val mainArrangement: MainAxisAlignment,
    val spacing: Float,
    val crossAlignment: CrossAxisAlignment,
    val crossSpacing: Float,
    val lastLineArrangement: MainAxisAlignment,
    val content: @Composable () -> Unit,
    val flags: Int,
    val flags2: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // The changed argument is ignored; the stored flags get their lowest bit set and go
        // through updateChangedFlags, while flags2 passes unchanged.
        FlowColumn(
            modifier,
            sizeMode,
            mainArrangement,
            spacing,
            crossAlignment,
            crossSpacing,
            lastLineArrangement,
            content,
            composer,
            updateChangedFlags(
                this.flags or 1
            ),
            flags2
        )
    }
}
