/*
 * Composes one of three header controls chosen by kind: kinds 0 and 1 draw an icon button with
 * different icon content, and any other kind draws a top app bar titled with the open-categories
 * string. Every branch first checks whether composition may be skipped, then builds its click
 * handler from the captured onClick and remembers it in the composer, so the same handler object
 * is reused until onClick changes. The app bar branch also builds two remembered composable
 * lambdas from one title and reads its colors from two theme sources.
 */
package app.article.ui

import androidx.compose.runtime.Composer
import app.shoppinglist.categories.CategoriesClickLambda
import app.shoppinglist.list.ListComposableSingletons
import app.shoppinglist.ui.CategoryLabel
import app.ui.actions.OnClickLambda
import app.ui.compose.ComposerHelpers
import app.ui.material.AppThemeColors
import app.shoppinglist.ui2.LazyValueProvider
import app.ui.material.TopAppBarKt
import app.ui.res.AndroidResources_androidKt
import app.theme.AppTheme
import cz.penny.app.R

class HeaderButtonsLambda(
    val kind: Int,
    val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips recomposition when nothing has changed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The replaceable group brackets the remembered-slot lookup; start and end must
                // stay paired so the slot read and written below sits at the same position on
                // every pass.
                composer.startReplaceableGroup(-1021133856)
                val onClickChanged = composer.changed(onClick)
                var callback = composer.rememberedValue()
                // A new handler is created when onClick differs from the last composition or when
                // nothing has been stored yet (Composer.Empty); otherwise the stored one is kept.
                if (onClickChanged || callback === Composer.Empty) {
                    callback = OnClickLambda(16, onClick)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                // The cast holds because the only value this branch stores in this slot is the
                // OnClickLambda built above.
                TopAppBarKt.IconButton(
                    callback as () -> Unit,
                    null,
                    false,
                    null,
                    ComposableSingletons.iconContent,
                    composer,
                    24576,
                    14,
                )
            }
            1 -> {
                // Skips recomposition when nothing has changed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Same pattern as kind 0, but the handler wraps onClick with OnClickLambda kind 28
                // and the button shows the list screen's icon content.
                composer.startReplaceableGroup(-1629700855)
                val onClickChanged = composer.changed(onClick)
                var callback = composer.rememberedValue()
                if (onClickChanged || callback === Composer.Empty) {
                    callback = OnClickLambda(28, onClick)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                TopAppBarKt.IconButton(
                    callback as () -> Unit,
                    null,
                    false,
                    null,
                    ListComposableSingletons.iconButtonContent,
                    composer,
                    24576,
                    14,
                )
            }
            else -> {
                // Skips recomposition when nothing has changed.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The title string is read once and shared by both CategoryLabel lambdas below,
                // which differ only in their kind (2 and 3).
                val title = AndroidResources_androidKt.stringResource(
                    R.string.ShoppingList_OpenCategories,
                    composer,
                )
                val color = AppThemeColors.colors(composer).onSurface
                val colorVariant = AppTheme.colors(composer).primary
                val label = ComposerHelpers.rememberComposableLambda(
                    composer,
                    533189825,
                    CategoryLabel(title, 2),
                )
                // Remembers the categories click handler the same way as the icon-button branches,
                // rebuilt only when onClick changes.
                composer.startReplaceableGroup(401143601)
                val onClickChanged = composer.changed(onClick)
                var callback = composer.rememberedValue()
                if (onClickChanged || callback === Composer.Empty) {
                    callback = CategoriesClickLambda(0, onClick)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()
                val annotation = ComposerHelpers.rememberComposableLambda(
                    composer,
                    840620804,
                    CategoryLabel(title, 3),
                )
                LazyValueProvider.TopAppBar(
                    label,
                    callback as () -> Unit,
                    null,
                    annotation,
                    null,
                    null,
                    color,
                    colorVariant,
                    null,
                    composer,
                    3078,
                    308,
                )
            }
        }
    }
}
