/*
 * Bridges a generic three-argument call to PageMeasureScope.layout on the captured scope: invoke
 * converts the arguments and layout builds the clamped size.
 */
package app.compose.lazy

import constraints.ConstraintMath
import functions.TernaryFunction
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda
import maps.NoEntriesMap
import measure.MeasureOutcome
import pageviews.PageMeasureScope

// Lays out with the measured size grown by (offsetX, offsetY), limited by the constraints.
class PlacementLambda(val scope: PageMeasureScope, val constraints: Long, val offsetX: Int, val offsetY: Int, val caseIndex: Int):
    Lambda<Any?>(3), TernaryFunction {

    /**
     * The first two arguments must be Numbers and the third a UnaryFunction, or the casts throw
     * ClassCastException.
     */
    override fun invoke(v: Any?, v2: Any?, v3: Any?): Any? =
        layout((v as Number).toInt(), (v2 as Number).toInt(), v3 as UnaryFunction)

    /**
     * All three branches make the same call, so caseIndex never changes the outcome.
     */
    fun layout(width: Int, height: Int, placement: UnaryFunction): MeasureOutcome = when(caseIndex) {
        0 -> {
            // Example: width 100 with offsetX 16 asks for 116, which ConstraintMath.constrainWidth
            // then fits to the constraints; height works the same way.
            scope.layout(ConstraintMath.constrainWidth(width + offsetX, constraints), ConstraintMath.constrainHeight(height + offsetY, constraints), NoEntriesMap.INSTANCE, placement)
        }
        1 -> {
            scope.layout(ConstraintMath.constrainWidth(width + offsetX, constraints), ConstraintMath.constrainHeight(height + offsetY, constraints), NoEntriesMap.INSTANCE, placement)
        }
        else -> {
            scope.layout(ConstraintMath.constrainWidth(width + offsetX, constraints), ConstraintMath.constrainHeight(height + offsetY, constraints), NoEntriesMap.INSTANCE, placement)
        }
    }
}
