package app.theme

import androidx.compose.ui.unit.dp

/**
 * Written for the build: the spacings that the content page's widget renderers (app/article2) and
 * the filter list's rows (app/shoppinglist/ui/FilterItemText.kt) read, with only the members they use.
 */
object Dimens {
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp

    /** Before a row's text and between its text and its control. */
    val contentPadding = 16.dp

    /** After a row's control, which brings its own touch padding. */
    val endPadding = 4.dp

    /** Above and below an account row's icon and its text (app/content3/AccountRowContent.kt). */
    val iconPadding = 8.dp
    val textPadding = 8.dp
}
