/*
 * Draws one dashed horizontal line along the top edge of a draw scope, across its full width.
 * Because the class is a function of DrawScope, an instance can be passed wherever a draw lambda
 * is expected.
 */
package app.voucher2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedLineDrawer(
    private val intervalOn: Float,
    private val intervalOff: Float,
    private val strokeWidth: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The line runs along y = 0, and the stroke is centred on it, so half of strokeWidth lies
        // above the scope's top edge.
        drawScope.drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(intervalOn, intervalOff)),
        )
    }
}
