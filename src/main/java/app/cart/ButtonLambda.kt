/*
 * Composable three-argument block that, unless the composer can skip, draws
 * ComposerHelpers.ButtonWithContent around the captured onPress, choosing the other arguments by
 * variant; the received modifier is not used.
 */
package app.cart

import c6.ComposerHelpers
import kotlin.jvm.internal.Lambda
import l1.Composer
import l1.ComposerImpl
import app.theme.AppTheme
import w0.ModifierSource
import xj.ComposableFunction3

class ButtonLambda(
    val onPress: LoadArticleBlock,
    val variant: Int,
) : Lambda<Unit>(3), ComposableFunction3<ModifierSource, Composer, Int, Unit> {
    override fun invoke(
        modifier: ModifierSource,
        c: Composer,
        i: Int,
    ) {
        // Nothing changed since the last composition: reuse the previous content.
        if ((i and 0x51) == 16) {
            val composerImpl = c as ComposerImpl
            // The mask keeps bits 0, 4 and 6 of i, and skipping is considered only when the result
            // is 16. For example, i = 18 gives 16 and may skip, while i = 17 gives 17 and always
            // renders.
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Variant 0 reads its color from AppTheme.currentColors, and variant 1 reads a border
        // color and a text style from the theme. Variant 2 and every other value pass only
        // defaults, so the else branch matches variant 2 exactly. The final int also differs per
        // branch.
        when (variant) {
            0 ->
                ComposerHelpers.ButtonWithContent(
                    onPress,
                    0L,
                    null,
                    0,
                    AppTheme.currentColors(c).buttonText,
                    c,
                    0,
                    14,
                )

            1 ->
                ComposerHelpers.ButtonWithContent(
                    onPress,
                    AppTheme.currentColors(c).outlineBorder,
                    AppTheme.currentTypography(c).buttonStyle,
                    0,
                    0L,
                    c,
                    0,
                    24,
                )

            2 ->
                ComposerHelpers.ButtonWithContent(
                    onPress,
                    0L,
                    null,
                    0,
                    0L,
                    c,
                    0,
                    30,
                )

            else ->
                ComposerHelpers.ButtonWithContent(
                    onPress,
                    0L,
                    null,
                    0,
                    0L,
                    c,
                    0,
                    30,
                )
        }
    }
}
