/*
 * Captures a LoadArticleBlock, a modifier, a string and two ints, and when invoked draws one of
 * four ComposerHelpers text labels chosen by variant; the incoming int is ignored.
 */
package app.cart

import c6.ComposerHelpers
import e1.EffectFactory
import kotlin.jvm.internal.Lambda
import l1.Composer
import x1.Modifier
import xj.SuspendFunction

class TextLabelLambda(
    val label: LoadArticleBlock,
    val messageFlow: Modifier,
    val autoDismiss: String,
    val stringResId: Int,
    val changed: Int,
    val variant: Int,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    /**
     * Takes messageFlow before label, unlike the primary constructor, and fixes variant to 1, so
     * instances built this way always render TextLabelSecondary.
     */
    constructor(
        messageFlow: Modifier,
        label: LoadArticleBlock,
        autoDismiss: String,
        stringResId: Int,
        changed: Int,
    ) : this(label, messageFlow, autoDismiss, stringResId, changed, 1)

    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        // Every branch passes stringResId with bit 0 set as the first argument, followed by
        // changed, the composer, messageFlow, label and autoDismiss. Values 0, 1 and 2 pick the
        // primary, secondary and error labels, and any other value, such as 7, picks the hint
        // label.
        when (variant) {
            0 ->
                ComposerHelpers.TextLabelPrimary(
                    EffectFactory.updateChangedFlags(stringResId or 0b1),
                    changed,
                    c,
                    messageFlow,
                    label,
                    autoDismiss,
                )

            1 ->
                ComposerHelpers.TextLabelSecondary(
                    EffectFactory.updateChangedFlags(stringResId or 0b1),
                    changed,
                    c,
                    messageFlow,
                    label,
                    autoDismiss,
                )

            2 ->
                ComposerHelpers.TextLabelError(
                    EffectFactory.updateChangedFlags(stringResId or 0b1),
                    changed,
                    c,
                    messageFlow,
                    label,
                    autoDismiss,
                )

            else ->
                ComposerHelpers.TextLabelHint(
                    EffectFactory.updateChangedFlags(stringResId or 0b1),
                    changed,
                    c,
                    messageFlow,
                    label,
                    autoDismiss,
                )
        }
    }
}
