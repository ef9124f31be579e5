/*
 * Restarts one of two screen composables with the arguments it captured. Each secondary
 * constructor fixes a kind tag, 0 for the banner variant and 1 for the scaffold variant, and
 * invoke dispatches on that tag.
 */
package app.articledetail

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui4.UiHelpers

/** Restart lambda that re-invokes one of two screen composables with the captured arguments. */
class ScreenContentLambda private constructor(
    val kind: Int,
    val state: BannerController,
    val extra: Any,
    val topBar: (Composer, Int) -> Unit,
    val bottomBar: (Composer, Int) -> Unit,
    val onEvent: Function1<Any?, Unit>,
    val enabled: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 1 keeps the ScaffoldState in extra.
     */
    constructor(
        state: AndroidVersion,
        scaffoldState: ScaffoldState,
        topBar: (Composer, Int) -> Unit,
        bottomBar: (Composer, Int) -> Unit,
        onEvent: Function1<Any?, Unit>,
        enabled: Boolean,
        content: Function2<Composer, Int, Unit>,
        changedFlags: Int,
    ) : this(1, state, scaffoldState, topBar, bottomBar, onEvent, enabled, content, changedFlags)

    /**
     * Kind 0 keeps onClick in extra, so invoke casts extra back to a function for this kind.
     */
    constructor(
        state: BannerController,
        topBar: (Composer, Int) -> Unit,
        bottomBar: (Composer, Int) -> Unit,
        onEvent: Function1<Any?, Unit>,
        content: Function2<Composer, Int, Unit>,
        enabled: Boolean,
        onClick: () -> Unit,
        changedFlags: Int,
    ) : this(0, state, onClick, topBar, bottomBar, onEvent, enabled, content, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 takes the scaffold branch.
        when (kind) {
            0 -> {
                // Setting bit 0 of the stored flags forces the restarted composable to run rather
                // than skip.
                val c = composer; UiHelpers.ScreenContent(state, topBar, bottomBar, onEvent, content, enabled, extra as () -> Unit, c, updateChangedFlags(changedFlags or 1))
            }
            else -> { val c = composer; UiHelpers.ScaffoldContent(state as AndroidVersion, extra as ScaffoldState, topBar, bottomBar, onEvent, enabled, content, c, updateChangedFlags(changedFlags or 1)) }
        }
    }
}
