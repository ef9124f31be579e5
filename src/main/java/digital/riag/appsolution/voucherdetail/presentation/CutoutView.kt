/*
 * Draws a square with a shaded half-circle at its left or right edge, over a background of the
 * center color. The size and side come from XML attributes read once in init. onDraw uses only the
 * values computed there.
 */
package digital.riag.appsolution.voucherdetail.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import cz.penny.app.R

class CutoutView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    val paint = Paint().apply {
        isAntiAlias = true
    }
    val centerColor = Color.rgb(248,248,248)
    val edgeColor = Color.rgb(220,220,220)
    lateinit var side: String
    var width: Float
    var height: Float
    var radius: Float
    var centerX: Float


    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CutoutView,
            0,
            0
        )

        // The first styleable attribute is required; if it is missing, this line throws.
        val values = attributes.getString(0)!!
        side = attributes.getString(1) ?: ""
        // Only the part before the first "." is used as the size in dp
        val valuesArray = values.split(".")
        // For example, "24.5" gives 24 dp, which at a density of 2 becomes 48 px, so height is 48
        // and radius is 24.
        width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valuesArray[0].toFloat(),
            resources.displayMetrics
        )

        height = width
        radius = width.toFloat().div(2)
        // Any side other than "left", including none, puts the circle's center on the right edge.
        centerX = if (side == "left") 0.toFloat() else width
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        canvas?.apply {
            drawColor(centerColor)
            save()
            clipRect(0f, 0f, width.toFloat(), height.toFloat())
            drawColor(Color.WHITE)
            // The center color fills the inner 70% of the radius and then blends to the edge color
            // at the rim.
            val gradient = RadialGradient(
                centerX.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                intArrayOf(
                    centerColor,
                    centerColor,
                    edgeColor
                ), floatArrayOf(
                    0f,
                    0.7f,
                    1f
                ), Shader.TileMode.REPEAT
            )
            paint.shader = gradient
            // The center's y is height − radius = radius, on the square's side edge, so the clip
            // leaves only half the circle visible.
            drawCircle(
                centerX.toFloat(),
                height.toFloat() - radius.toFloat(),
                radius.toFloat(),
                paint
            )
            restore()
        }
    }

}
