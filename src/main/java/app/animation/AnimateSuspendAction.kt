/*
 * Runs an animation of a ThresholdSpec and returns the final snapshot with an end-reason code. It
 * converts initialValue to a vector and stores it as the spec's velocity, publishes the
 * controller's target and marks the spec running. It then copies the internal state into an
 * AnimationTarget and drives frames through AppHelpers.runAnimation with a kind-0 StateLambda.
 * After a normal end or a cancellation, the velocity and frame time are reset and the running flag
 * is cleared.
 */
package app.animation

import app.ui.AppHelpers
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun animateSuspendAction(
    spec: ThresholdSpec,
    initialValue: Any?,
    stage: BannerController,
    durationNanos: Long,
    onFrame: ((ThresholdSpec) -> Unit)?,
): AnimationRunResult {
    try {
        val thresholdState = spec.internalState
        val typedVector = spec.converter.toVector.invoke(initialValue) as MotionVector
        thresholdState.velocityVector = typedVector
        val targetValue = stage.targetValue()
        spec.targetValueState.value = targetValue
        spec.runningState.value = true
        val current = spec.internalState
        // This snapshot is what the frame loop advances. The kind-0 StateLambda writes clamped
        // values into both it and the spec.
        val state = AnimationTarget(
            current.converter,
            current.valueState.value,
            AppHelpers.copyVector(current.velocityVector),
            current.lastFrameTimeNanos,
            Long.MIN_VALUE,
            current.isRunning,
        )
        // The kind-0 StateLambda sets this to true when it clamps a frame value and cancels the
        // animation.
        val didAnimationFinish = Ref.BooleanRef()
        AppHelpers.runAnimation(
            state,
            stage,
            durationNanos,
            StateLambda(spec, state, onFrame, didAnimationFinish, 0),
        )

        // 1 if the value had to be clamped during the animation, 2 otherwise
        val endReason = if (!didAnimationFinish.element) 2 else 1
        val finishedState = spec.internalState
        finishedState.velocityVector.reset()
        finishedState.lastFrameTimeNanos = Long.MIN_VALUE
        spec.runningState.value = false
        return AnimationRunResult(state, endReason)
    } catch (e: CancellationException) {
        // A cancellation gets the same reset as a normal end. It is then rethrown, so the calling
        // coroutine still sees it.
        val cancelledState = spec.internalState
        cancelledState.velocityVector.reset()
        cancelledState.lastFrameTimeNanos = Long.MIN_VALUE
        spec.runningState.value = false
        throw e
    }
}
