/*
 * Holds every argument of one TextFields.CustomTextComponent call, so invoking it with a composer
 * repeats that call with the same inputs and then returns Done.INSTANCE.
 */
package app.compose.lazy

import composeflags.ChangedFlags
import functions.BinaryFunction
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda
import layout.BorderSpec
import layout.ColorSpec
import layout.Padding
import results.Done
import runtime.Composer
import text.TextAppearance
import textfields.TextFields
import ui.InteractionSpec
import ui.Modifier
import ui.ShapeSpec

class ComposeContentLambda(
    val textModifier: Modifier,
    val contentState: ContentState,
    val modifier: Padding,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextAppearance,
    val singleLine: Boolean,
    val maxLines: Int,
    val interactionSource: InteractionSpec,
    val colors: ColorSpec,
    val shapeHolder: ShapeSpec,
    val borders: BorderSpec,
    val onChange: UnaryFunction,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Any?>(2), BinaryFunction {

    override fun invoke(v: Any?, v2: Any?): Any? {
        // v must be a Composer and v2 a Number, or the casts throw ClassCastException.
        val composer = v as Composer
        (v2 as Number).toInt()
        // Only the first flags word gets its lowest bit set before ChangedFlags.update, e.g. 0x10
        // becomes 0x11; changed1 goes through update as is and defaults is passed raw.
        TextFields.CustomTextComponent(textModifier, contentState, modifier, enabled, readOnly, textStyle, singleLine, maxLines, interactionSource,
            colors, shapeHolder, borders, onChange, composer, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), defaults)
        return Done.INSTANCE
    }
}
