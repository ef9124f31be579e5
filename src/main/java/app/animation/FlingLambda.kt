/*
 * Per-frame callback that takes a frame time in nanoseconds and builds an AnimationFrameScope from
 * the controller's converter and target, with both time fields set to that frame time. It advances
 * the scope through AppHelpers.advanceFrame against the threshold and publishes it through
 * velocityRef, so the caller can read the latest frame.
 */
package app.animation

import app.ui.AppHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FlingLambda(
    val velocityRef: Ref.ObjectRef<AnimationFrameScope?>,
    val initialValue: Any?,
    val spec: BannerController,
    val startTime: MotionVector,
    val animationState: AnimationTarget,
    val threshold: Float,
    val onFrame: (AnimationFrameScope) -> Unit,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val frameTime = (p1 as Number).toLong()
        // The ResetFlagLambda passed last clears animationState.isRunning when it is invoked.
        val animationScope = AnimationFrameScope(
            this.initialValue,
            this.spec.typeConverter(),
            this.startTime,
            frameTime,
            this.spec.targetValue(),
            frameTime,
            ResetFlagLambda(0, this.animationState),
        )
        AppHelpers.advanceFrame(
            animationScope,
            frameTime,
            this.threshold,
            this.spec,
            this.animationState,
            this.onFrame,
        )
        this.velocityRef.element = animationScope
    }
}
