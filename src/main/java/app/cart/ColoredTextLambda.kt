/*
 * Captures ten values and, on invoke, passes them in constructor order to
 * ComposeUtils.CheckboxWithText, with the composer inserted before the flags; the incoming int is
 * ignored.
 */
package app.cart

import app.ui.helpers.ComposeUtils
import e1.EffectFactory
import kotlin.jvm.internal.Lambda
import l1.Composer
import x1.Modifier
import xj.Function1
import xj.SuspendFunction

class ColoredTextLambda(
    val retryLabel: Modifier,
    val emailRecord: Boolean,
    val hasNext: String,
    val email: Long,
    val fontSize: Long,
    val emailLog: Long,
    val emailRecord2: Long,
    val breadcrumb: Function1<*, *>?,
    val changed: Int,
    val changed2: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // Only changed gets its lowest bit set before EffectFactory.updateChangedFlags, so 4
        // becomes 5; changed2 is passed as is.
        ComposeUtils.CheckboxWithText(
            retryLabel,
            emailRecord,
            hasNext,
            email,
            fontSize,
            emailLog,
            emailRecord2,
            breadcrumb,
            c,
            EffectFactory.updateChangedFlags(changed or 0b1),
            changed2,
        )
    }
}
