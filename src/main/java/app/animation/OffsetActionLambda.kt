/*
 * Adapts a frame-time callback to advance the transition held in a reference.
 */
package app.animation

import app.ui.AppHelpers
import kotlin.jvm.internal.Ref

class OffsetActionLambda(private val instance: Ref.ObjectRef<SelectionEvent?>, private val v: Float, private val options: BannerController, private val state: EmptyErrorHandler, private val callback: (SelectionEvent) -> Unit) : (Long) -> Unit {
    override fun invoke(time: Long) {
        // The reference is read on every call, so later assignments are seen, and a null element
        // throws here.
        val transition = instance.element!!
        AppHelpers.advanceTransition(transition, time, v, options, state, callback)
    }
}
