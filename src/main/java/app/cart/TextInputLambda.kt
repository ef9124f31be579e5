/*
 * Captures a string, a modifier, a size, a text unit and several ints, and when invoked passes
 * them in constructor order, with the composer, to UiHelpers.renderInputField; the incoming int is
 * ignored.
 */
package app.cart

import e1.EffectFactory
import app.provider.AppTextUnit
import kotlin.jvm.internal.Lambda
import l1.Composer
import app.ui4.UiHelpers
import x1.Modifier
import xj.SuspendFunction

class TextInputLambda(
    val retryLabel: String,
    val email: Modifier,
    val fontSize: Long,
    val emailLog: AppTextUnit,
    val emailRecord: Int,
    val emailRecord2: Int,
    val changed: Int,
    val changed2: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // changed becomes the flags with bit 0 set, so 0 becomes 1, and changed2 goes last,
        // unchanged.
        UiHelpers.renderInputField(
            retryLabel,
            email,
            fontSize,
            emailLog,
            emailRecord,
            emailRecord2,
            c,
            EffectFactory.updateChangedFlags(changed or 0b1),
            changed2,
        )
    }
}
