/*
 * Builds a ticket outline: a rounded rectangle with a half-circle notch cut into each side edge at
 * a fixed height. Two paths are intersected, one giving the rounded corners and one tracing the
 * edges with the notch arcs inward. Neither path has to model the other's feature.
 */
package app.voucher2

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class TicketShape(private val notchRadius: Float, private val cornerSize: CornerSize) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val rect = Rect(Offset.Zero, size)

        // The corner size may be relative, so it is resolved against the full size, and all four
        // corners share the result.
        val cornerRadiusPx = cornerSize.toPx(size, density)
        val cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)

        val leftTop = rect.topLeft
        val rightTop = leftTop.copy(x = leftTop.x + rect.width)
        val rightBottom = rightTop.copy(y = rightTop.y + rect.height)
        val roundedRect = RoundRect(
            left = leftTop.x,
            top = leftTop.y,
            right = rightBottom.x,
            bottom = rightBottom.y,
            bottomRightCornerRadius = cornerRadius,
            bottomLeftCornerRadius = cornerRadius,
            topLeftCornerRadius = cornerRadius,
            topRightCornerRadius = cornerRadius,
        )
        val roundedPath = Path().apply {
            addRoundRect(roundedRect)
        }

        // Both side edges get a round notch centered 164dp below the top.
        val notchCenterY = density.run { 164.dp.toPx() }
        // notchRadius is taken as dp. For example, 12 at density 2 gives 24px, so with a centre at
        // 328px the notch spans y 304 to 352.
        val notchCircleRadius = density.run { notchRadius.dp.toPx() }
        val notchTop = notchCenterY - notchCircleRadius
        val notchBottom = notchCenterY + notchCircleRadius
        val scalloppedLine = Path().apply {
            reset()
            lineTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, notchCenterY)
            // The arc starts at the circle's top and sweeps 270 degrees counterclockwise through
            // its inner half. It ends outside the right edge, and that overshoot is clipped by the
            // intersection.
            notchArc(size.width, notchTop, notchBottom, notchCircleRadius, -90f, -270f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            lineTo(0f, notchCenterY)
            // This arc starts at the circle's bottom and sweeps 180 degrees through the half
            // inside the left edge, ending at the top.
            notchArc(0f, notchTop, notchBottom, notchCircleRadius, -270f, -180f)
            lineTo(0f, 0f)
        }

        // Intersect keeps only the area inside both paths, so the corners come from one path and
        // the notches from the other.
        val ticketGraphicPath = Path.combine(PathOperation.Intersect, roundedPath, scalloppedLine)

        return Outline.Generic(path = ticketGraphicPath)
    }
}

/**
 * Because forceMoveTo is false, arcTo first draws a straight line from the current point to the
 * arc's start, which keeps the path connected.
 */
private fun Path.notchArc(
    centerX: Float,
    top: Float,
    bottom: Float,
    notchCircleRadius: Float,
    startAngleDegrees: Float,
    sweepAngleDegrees: Float,
) {
    val rect = Rect(
        left = centerX - notchCircleRadius,
        top = top,
        right = centerX + notchCircleRadius,
        bottom = bottom,
    )

    arcTo(rect = rect, startAngleDegrees = startAngleDegrees, sweepAngleDegrees = sweepAngleDegrees, forceMoveTo = false)
}
