/*
 * Captures twelve values and, when invoked, passes them to UiHelpers.renderText in constructor
 * order, with the composer inserted after autoDismiss; the incoming int is ignored.
 */
package app.cart

import e1.EffectFactory
import app.provider.AppTextUnit
import app.provider.AppVisualTransformation
import kotlin.jvm.internal.Lambda
import l1.Composer
import app.ui4.UiHelpers
import x1.Modifier
import xj.SuspendFunction

class TextFieldLambda(
    val text: String,
    val style: Modifier,
    val color: Long,
    val changed: AppTextUnit,
    val emailRecord: Int,
    val fontSize: Int,
    val emailLog: Int,
    val emailRecord2: AppVisualTransformation?,
    val hasNext: Long,
    val autoDismiss: String,
    val changed2: Int,
    val changed3: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // Only changed2 is altered, gaining bit 0 before EffectFactory.updateChangedFlags, so 8
        // becomes 9. changed3 follows it unchanged, and a null emailRecord2 is forwarded as null.
        UiHelpers.renderText(
            text,
            style,
            color,
            changed,
            emailRecord,
            fontSize,
            emailLog,
            emailRecord2,
            hasNext,
            autoDismiss,
            c,
            EffectFactory.updateChangedFlags(changed2 or 0b1),
            changed3,
        )
    }
}
