/*
 * Chooses the FiniteSpec that a float animation uses for a segment between two visibility phases.
 * invoke ignores its flags argument and delegates to selectFloatSpec. Only in case 0 does
 * selectFloatSpec consult the enter and exit fade settings.
 */
package app.ui5

import kotlin.jvm.internal.Lambda

import runtime.ComposeContext
import runtime.ComposeContextImpl

import transition.FiniteSpec
import transition.SpringAnimSpec
import transition.StateSegment

class TransitionFloatSpecLambda(
    @JvmField val enterState: EnterAnimation,
    @JvmField val exitState: ExitAnimation,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val segment = p1 as StateSegment
        val j = p2 as ComposeContext
        (p3 as Number).toInt()
        return selectFloatSpec(segment, j)
    }

    /**
     * Picks the animation spec for the visibility phases the transition
     * is moving between.
     */
    fun selectFloatSpec(
        segment: StateSegment,
        j: ComposeContext,
    ): FiniteSpec {
        val postExit = VisibilityPhase.PostExit
        val visible = VisibilityPhase.Visible
        val preEnter = VisibilityPhase.PreEnter

        // In case 0, entering from PreEnter to Visible uses the enter fade spec and leaving from
        // Visible to PostExit uses the exit fade spec. A missing fade or any other segment falls
        // back to TransitionDefaults.springSpec.
        if (caseIndex == 0) {
            (j as ComposeContextImpl).startGroup(-57153604)

            val result: FiniteSpec
            if (segment.isTransition(preEnter, visible)) {
                result = enterState.data.fade?.animationSpec ?: TransitionDefaults.springSpec
            }
            else if (segment.isTransition(visible, postExit)) {
                result = exitState.data.fade?.animationSpec ?: TransitionDefaults.springSpec
            }
            else {
                result = TransitionDefaults.springSpec
            }

            j.endGroup(false)
            return result

        }

        (j as ComposeContextImpl).startGroup(-53984035)

        // For any caseIndex other than 0, every branch yields TransitionDefaults.springSpec, so
        // the segment does not affect the result.
        val spring: SpringAnimSpec
        if (segment.isTransition(preEnter, visible)) {
            spring = TransitionDefaults.springSpec
        }
        else if (segment.isTransition(visible, postExit)) {
            spring = TransitionDefaults.springSpec
        }
        else {
            spring = TransitionDefaults.springSpec
        }

        j.endGroup(false)
        return spring
    }
}
