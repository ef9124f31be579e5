/*
 * Runs an endless frame loop that gives each frame a fresh FrameUpdateLambda sharing lastSize.
 * Whenever a frame leaves lastSize at zero, the loop suspends until the snapshot flow emits its
 * first value the predicate accepts.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import app.scope.ScopeSnapshotLambda
import app.ui.compose.AnimationPolicies
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ScaleAnimationJob(private val state: MutableState<*>, private val scope: AnimationScope) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // This starts non-zero, so the loop only waits on the flow after a frame has set it to
        // zero.
        val lastSize = Ref.FloatRef()
        lastSize.element = 1.0f

        while (true) {
            val resetScaleOnWeb = FrameUpdateLambda(state, scope, lastSize, coroutineScope, 1)
            // Checked before every frame with whatever InfiniteAnimationPolicy the context holds,
            // which may be none.
            AnimationPolicies.verifyPolicy(coroutineContext[InfiniteAnimationPolicy])
            withFrameNanos(resetScaleOnWeb)
            // While the scale is zero, wait for the first matching value from the flow
            if (lastSize.element == 0.0f) {
                val flow = snapshotFlow(ScopeSnapshotLambda(coroutineScope, 3))
                val create = ConsentVendorStore(2, null)
                flow.first(create)
            }
        }
    }

}
