/*
 * No-argument callback that sets the held AnimationTarget's isRunning to false.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class ResetFlagLambda(
    val kind: Int,
    val state: AnimationTarget,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.isRunning = false
    }
}
