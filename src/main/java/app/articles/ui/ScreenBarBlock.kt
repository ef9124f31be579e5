/*
 * Replays a ScreenBar call with its captured modifier, bar actions, badge, index and click handler
 * each time it is invoked with a composer.
 */
package app.articles.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import bar.BarAction
import kotlin.jvm.internal.Lambda

class ScreenBarBlock(
    val modifier: Modifier,
    val leading: BarAction,
    val trailing: BarAction,
    val badge: Int?,
    val index: Int,
    val onClick: () -> Unit,
    val flags: Int,
    val flags2: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // flags gets its lowest bit set and passes through updateChangedFlags; flags2 is passed
        // unchanged.
        ScreenBar(modifier, leading, trailing, badge, index, onClick, composer, updateChangedFlags(flags or 1), flags2)
    }
}
