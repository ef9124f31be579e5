/*
 * One-argument callback whose swipeDx picks one of four behaviours, each expecting a different
 * argument type; the companion holds one shared instance per behaviour.
 */
package app.cart

import android.content.Context
import android.widget.TextView
import c2.ColorConstants
import e2.DrawingScope
import kotlin.jvm.internal.Lambda
import v2.Semantics
import v2.SemanticsScope
import v2.SemanticsUtils
import xj.Function1

class SearchFieldSemanticsLambda(val swipeDx: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * An argument of the wrong type throws at the cast. Variant 0 only casts the value to String
     * and returns Unit. Variant 1 draws a fixed circle on the DrawingScope. Variant 2 returns a
     * new TextView for the Context on each call. Any other value tags the SemanticsScope with
     * "searchField" and then marks it as a search field.
     */
    override fun invoke(v: Any?): Any? =
        when (swipeDx) {
            0 -> {
                v as String
                Unit
            }
            1 -> {
                DrawingScope.drawCircle(v as DrawingScope, ColorConstants.baseColor, 36f, 0L, 0.4f, null, 116)
                Unit
            }
            2 -> TextView(v as Context)
            else -> {
                val scope = v as SemanticsScope
                Semantics.setTestTag(scope, "searchField")
                SemanticsUtils.markSearchField(scope)
                Unit
            }
        }

    companion object {
        val OnTextChanged = SearchFieldSemanticsLambda(0)
        val DrawBackground = SearchFieldSemanticsLambda(1)
        val CreateTextView = SearchFieldSemanticsLambda(2)
        val SearchSemantics = SearchFieldSemanticsLambda(3)
    }
}
