/*
 * Holds every argument of an ArticleListControls call so that the call can be replayed with a
 * fresh composer from a two-argument composable block.
 */
package app.articles.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import config.ScreenConfig
import display.DisplayOptions
import kotlin.jvm.internal.Lambda

class ScreenActionBlock(
    val modifier: Modifier,
    val state: ScreenConfig,
    val config: DisplayOptions,
    val index: Int,
    val itemsState: String,
    val title: String,
    val subtitle: () -> Unit,
    val flags: () -> Unit,
    val content: @Composable () -> Unit,
    val content2: @Composable () -> Unit,
    val listState: (String) -> Unit,
    val index2: (String) -> Unit,
    val enabled: () -> Unit,
    val check: (String) -> Unit,
    val isEnabled: Boolean,
    val content3: @Composable () -> Unit,
    val flags2: Int,
    val flags3: Int,
    val flags4: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Captured values are forwarded in declaration order, and only the composer comes from
        // invoke, whose changed argument is ignored. flags2 gets its lowest bit set before
        // updateChangedFlags, flags3 goes through updateChangedFlags as is, and flags4 is passed
        // as stored.
        ArticleListControls(modifier, state, config, index, itemsState, title, subtitle, flags, content, content2, listState, index2, enabled, check, isEnabled, content3, composer, updateChangedFlags(flags2 or 1), updateChangedFlags(flags3), flags4)
    }
}
