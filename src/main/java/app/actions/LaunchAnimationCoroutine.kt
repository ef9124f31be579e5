/*
 * Runs the owner's animationJob as a suspending lambda with a two-step state machine driven by
 * label. invoke builds a fresh instance through create, so each launch starts at label 0, and
 * starts it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the owner's animation job once. */
class LaunchAnimationCoroutine(
    @JvmField val owner: AndroidCompositionLocals,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField var label = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      LaunchAnimationCoroutine(owner, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1 as CoroutineScope, p2 as Continuation<*>) as LaunchAnimationCoroutine)
          .invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        result.throwOnFailure()
        val job = owner.animationJob
        // label is set to 1 before the call so that, if run suspends and later resumes this
        // continuation, the second branch rethrows any failure instead of starting the job again.
        label = 1
        if (job.run(null, this) === suspended) {
          return suspended
        }
      }
      1 -> result.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
