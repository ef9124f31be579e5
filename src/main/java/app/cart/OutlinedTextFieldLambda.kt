/*
 * Captures text, a modifier, a color, a text unit and several ints, and when invoked passes them
 * with the composer to UiHelpers.renderOutlinedText; the incoming int is ignored.
 */
package app.cart

import e1.EffectFactory
import app.provider.AppTextUnit
import kotlin.jvm.internal.Lambda
import l1.Composer
import app.ui4.UiHelpers
import x1.Modifier
import xj.SuspendFunction

class OutlinedTextFieldLambda(
    val emailRecord: Int,
    val fontSize: Int,
    val emailLog: Int,
    val autoDismiss: Int,
    val stringResId: Int,
    val color: Long,
    val style: Modifier,
    val changed: AppTextUnit,
    val text: String,
    val emailRecord2: String,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // The argument order differs from the constructor: text and style lead, autoDismiss
        // becomes the flags with bit 0 set, and stringResId goes last.
        UiHelpers.renderOutlinedText(
            text,
            style,
            color,
            changed,
            emailRecord,
            fontSize,
            emailLog,
            emailRecord2,
            c,
            EffectFactory.updateChangedFlags(autoDismiss or 0b1),
            stringResId,
        )
    }
}
