/*
 * Issues two arc calls on the draw scope, both with start value 140 and the same stroke. The first
 * passes sweep over 360 minus angle, and the second passes track over the progress share of that
 * span.
 */
package app.content3

import kotlin.jvm.internal.Lambda
import l1.i3_2

internal class CanvasRingDrawer(
    private val sweep: Long,
    private val angle: Float,
    private val stroke: Float,
    private val progress: i3_2<*>,
    private val track: Long,
) : Lambda<Unit>(1), (e2.h_2) -> Unit {
    override fun invoke(drawScope: e2.h_2) {
        // With angle 80, f is 280, which leaves 80 of the circle unused.
        val f = 360.0f - angle
        e2.h_2.m0(drawScope, sweep, 140.0f, f, 0L, 0L, 0.0f, e2.l_2(drawScope.A(stroke), 0.0f, 1, 0, 26), 880)
        // Progress arc covers the percentage of the background arc
        val f1 = (progress.value as Number).toFloat() / 100 * f
        // With progress 50 and f 280, f1 is 140. progress.value must be a Number, or the cast
        // throws.
        e2.h_2.m0(drawScope, track, 140.0f, f1, 0L, 0L, 0.0f, e2.l_2(drawScope.A(stroke), 0.0f, 1, 0, 26), 880)
    }
}
