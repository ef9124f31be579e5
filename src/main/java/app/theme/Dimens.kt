package app.theme

import androidx.compose.ui.unit.dp

/** Written for the build: the spacings the content page's widget renderers (app/article2) use. */
object Dimens {
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
}
