/*
 * Captures the full argument list of ArticleListScreenState, including list model, screen config,
 * callbacks, composable slots and retry handler, so that screen can be redrawn by invoking this
 * block with a composer.
 */
package app.articles.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import config.ScreenConfig
import kotlin.jvm.internal.Lambda
import model.ListModel

class ScreenContentBlock(
    val modifier: Modifier,
    val state: ListModel,
    val config: ScreenConfig,
    val title: String,
    val enabled: () -> Unit,
    val flags: () -> Unit,
    val flags2: () -> Unit,
    val flags3: () -> Unit,
    val content: @Composable () -> Unit,
    val content2: @Composable () -> Unit,
    val listState: (String) -> Unit,
    val index: (String) -> Unit,
    val enabled2: () -> Unit,
    val content3: @Composable () -> Unit,
    val check: (String) -> Unit,
    val isEnabled: Boolean,
    val onRetry: () -> Unit,
    val flags4: Int,
    val flags5: Int,
    val flags6: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments keep their declared order. The changed value received here is not used: flags4
        // has its lowest bit set and runs through updateChangedFlags, flags5 runs through
        // updateChangedFlags alone, and flags6 goes through as stored.
        ArticleListScreenState(modifier, state, config, title, enabled, flags, flags2, flags3, content, content2, listState, index, enabled2, content3, check, isEnabled, onRetry, composer, updateChangedFlags(flags4 or 1), updateChangedFlags(flags5), flags6)
    }
}
