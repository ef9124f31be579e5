/*
 * Each a() call reads stateRef's current element and asks matcher whether it has more content at
 * slot.
 */
package app.ui.compose2

import kotlin.jvm.internal.Ref

class ValuePredicate(
    val matcher: ContentRangeChecker,
    val stateRef: Ref.ObjectRef<IntervalRange>,
    val slot: Int,
) : p2.e_2 {
    override fun a(): Boolean {
        val m = matcher
        val state = stateRef.element

        return m.hasMoreContent(state, slot)
    }
}
