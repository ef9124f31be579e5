/*
 * Holds an icon resource id and a flags word, and on invoke passes both with the composer to
 * ComposerHelpers.renderIconSlot, setting the flags' lowest bit first; the incoming int is unused.
 */
package app.cart

import c6.ComposerHelpers
import e1.EffectFactory
import kotlin.jvm.internal.Lambda
import l1.Composer
import xj.SuspendFunction

class IconSlotLambda(
    val iconRes: Int,
    val changed: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(c: Composer, i: Int) {
        ComposerHelpers.renderIconSlot(
            iconRes,
            c,
            EffectFactory.updateChangedFlags(changed or 0b1),
        )
    }
}
