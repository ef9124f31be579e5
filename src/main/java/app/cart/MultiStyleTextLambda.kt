/*
 * Captures text, a modifier, a color, a text unit and several ints, and when invoked with a
 * composer renders them through one of seven UiHelpers text functions chosen by typography. invoke
 * only forwards to renderText, which derives the flags once and uses them in every branch. Every
 * branch passes the same arguments in the same order, so only the called function changes.
 */
package app.cart

import e1.EffectFactory
import app.provider.AppTextUnit
import kotlin.jvm.internal.Lambda
import l1.Composer
import app.ui4.UiHelpers
import x1.Modifier
import xj.SuspendFunction

class MultiStyleTextLambda(
    val changed: Int,
    val changed2: Int,
    val emailRecord: Int,
    val fontSize: Int,
    val typography: Int,
    val message: Long,
    val phoneNumber: Modifier,
    val label: AppTextUnit,
    val provider: String,
    val changed3: String,
) : Lambda<Unit>(2), SuspendFunction<Composer, Int, Unit> {
    override fun invoke(
        c: Composer,
        i: Int,
    ) {
        renderText(c, i)
    }

    /**
     * The incoming int is ignored, so the output depends only on the captured fields.
     */
    fun renderText(
        c: Composer,
        i: Int,
    ) {
        // Sets bit 0 of emailRecord before updateChangedFlags, so 6 becomes 7 and 7 stays 7;
        // fontSize goes last, untouched.
        val variant = EffectFactory.updateChangedFlags(emailRecord or 0b1)

        // Values 0 to 5 map to headline, title, body, caption, label and overline. Any other
        // value, including negatives such as -1 and anything from 6 up, falls through to
        // renderSubtitle.
        when (typography) {
            0 ->
                UiHelpers.renderHeadline(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
            1 ->
                UiHelpers.renderTitle(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
            2 ->
                UiHelpers.renderBody(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
            3 ->
                UiHelpers.renderCaption(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
            4 ->
                UiHelpers.renderLabel(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
            5 ->
                UiHelpers.renderOverline(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
            else ->
                UiHelpers.renderSubtitle(
                    provider,
                    phoneNumber,
                    message,
                    label,
                    changed,
                    changed2,
                    changed3,
                    c,
                    variant,
                    fontSize,
                )
        }
    }
}
