/*
 * Holds a boolean and a flags word and, when invoked with a composer, passes both to
 * UiHelpers.renderToggle with the flags' lowest bit set first; the incoming int is ignored.
 */
package app.cart

import e1.EffectFactory
import kotlin.jvm.internal.Lambda
import l1.Composer
import app.ui4.UiHelpers
import xj.SuspendFunction

class BooleanLambda(
    val lazyItems: Boolean,
    val changed: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        UiHelpers.renderToggle(
            lazyItems,
            c,
            EffectFactory.updateChangedFlags(changed or 0b1),
        )
    }
}
