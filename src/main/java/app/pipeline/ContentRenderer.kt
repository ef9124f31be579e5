/*
 * Packages a modifier, content lambda and change bits into a (Composer, Int) -> Unit value that,
 * when invoked, calls one of three layout functions again with those captured arguments.
 */
package app.pipeline

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.reflect.StateCollectors
import app.flags.ChangedFlags
import app.layout.OverlayLayout

/**
 * Re-invokes the layout selected by [variant] with the captured arguments
 * and updated change flags.
 */
class ContentRenderer(
    val modifier: Modifier,
    val content: Function2<*, *, *>,
    val changed: Int,
    val extraFlags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    fun render(composer: Composer, changedFlags: Int) {
        // Variants 0 and 1 have their own targets and every other value goes to RegionLayout; each
        // branch ORs 1 into the captured changed bits before passing them through
        // ChangedFlags.update.
        when (variant) {
            0    -> OverlayLayout.Content(modifier, content, composer, ChangedFlags.update(changed or 1), extraFlags)
            1    -> androidx.compose.ui.layout.a_2.e(modifier, content, composer, ChangedFlags.update(changed or 1), extraFlags)
            else -> StateCollectors.RegionLayout(modifier, content, composer, ChangedFlags.update(changed or 1), extraFlags)
        }
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
