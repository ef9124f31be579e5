/*
 * Holds small callbacks that advance an animator each frame, scale a measured size into state, and
 * draw content with an optional bottom line.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import app.ui.style.LineStyle

class ScaleLambda(private val animator: ScaleAnimator, private val v: Float) : (Long) -> Unit {
    override fun invoke(t: Long) {
        // Once the animator has settled, later frames do nothing.
        if (!animator.isSettled()) {
            animator.step(v, t)
        }
    }
}

class SizeArg(private val sizeState: MutableState<Size>, private val v: Float) :  (Size) -> Unit {
    override fun invoke(size: Size) {
        val width = size.width * v
        val height = size.height * v
        // State is written only when a dimension changes, so equal sizes cause no write. For
        // example, 200 by 80 with v equal to 0.5 stores 100 by 40.
        if (sizeState.value.width != width || sizeState.value.height != height)
            sizeState.value = Size(width, height)
    }
}

class DrawArg(private val option: LineStyle, private val lineWidth: Float) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        var instance = scope
        instance.drawContent()
        // A zero width draws only the content.
        if (Dp(lineWidth) == Dp(0.0f))
            return
        // lineWidth is converted from dp to pixels: a width of 2 at density 3 gives a 6 px stroke,
        // which sits at y 97 when the height is 100.
        val strokeWidth = instance.density * lineWidth
        val canvasSize = instance.size
        // Center the stroke half its width above the bottom edge,
        // so the whole line stays inside the drawn area
        val yCenter = canvasSize.height - strokeWidth / 2
        instance.drawLine(option.color, Offset(0.0f, yCenter), Offset(canvasSize.width, yCenter), strokeWidth)
    }
}
