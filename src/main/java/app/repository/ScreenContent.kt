/*
 * Composable content for an ItemDialog: kind 0 draws ItemScreen.Content with a closing callback,
 * and other kinds wrap that same kind-0 content in Theme.AppTheme.
 */
package app.repository

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

import itemscreen.ItemScreen

import theme.Theme

class ScreenContent(val viewModel: ItemDialog, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            // When (i and 11) equals 2 and the composer is skipping, the whole group is skipped.
            0 -> { if ((i and 11) == 2){ if (composer.skipping) { composer.skipToGroupEnd();return } }; ItemScreen.Content(viewModel.itemViewModel, ViewModelFactoryLambda(viewModel, 0), composer, 8) }
            else -> { if ((i and 11) == 2){ if (composer.skipping) { composer.skipToGroupEnd();return } }; Theme.AppTheme(false, composableLambda(composer, -562164033, true, ScreenContent(viewModel, 0)), composer, 48, 1) }
        }
    }
}
