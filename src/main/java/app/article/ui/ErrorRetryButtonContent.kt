/*
 * Supplies the row content of an error retry button: a localized label drawn with the theme's
 * Material button typography.
 */
package app.article.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import cz.penny.app.R
import androidx.compose.material.Text

val ERROR_RETRY_BUTTON_CONTENT: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ArticlePage_LoadingErrorRetryButtonLabel),
        style = AppTheme.typography.material.button,
    )
}
