/*
 * Kinds 0 and 3 write a role into the semantics scope they receive. Kinds 1, 2 and 4 accept any
 * argument and do nothing, and every branch returns Unit.
 */
package app.ui.popup

import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsScope

/**
 * Shared semantics, frame and layout callbacks
 */
class SemanticsConfigurer(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> applySemantics(p1 as SemanticsScope)
            1 -> Unit
            2 -> Unit
            3 -> applySemantics(p1 as SemanticsScope)
            else -> Unit
        }
        return Unit
    }

    fun applySemantics(scope: SemanticsScope) {
        when (kind) {
            // Kind 0 gets the popup role and any other kind gets the dialog role, so SEMANTICS_ALT
            // marks dialogs. A scope that is not a SemanticsConfig fails the cast.
            0 -> (scope as SemanticsConfig).set(SemanticsKeys.popupRole, Unit)
            else -> (scope as SemanticsConfig).set(SemanticsKeys.dialogRole, Unit)
        }
    }

    companion object {
        val ROOT_SEMANTICS: SemanticsConfigurer = SemanticsConfigurer(0)
        val LAYOUT_BOUNDS: SemanticsConfigurer = SemanticsConfigurer(1)
        val LAYOUT_MEASURE: SemanticsConfigurer = SemanticsConfigurer(2)
        val SEMANTICS_ALT: SemanticsConfigurer = SemanticsConfigurer(3)
        val LAYOUT_PLACE: SemanticsConfigurer = SemanticsConfigurer(4)
    }
}
