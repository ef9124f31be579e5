package app.article.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import cz.penny.app.R
import h1.a7_2

/**
 * Retry label for a failed article page load, in the theme's button text style.
 */
val ERROR_RETRY_BUTTON_CONTENT: @Composable RowScope.() -> Unit = {
    a7_2.b(
        text = stringResource(R.string.ArticlePage_LoadingErrorRetryButtonLabel),
        style = AppTheme.current.typography.button,
    )
}
