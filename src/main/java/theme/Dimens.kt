package theme

import androidx.compose.ui.unit.dp

/** Spacing of the screens built in Compose. */
object Dimens {
    /** Between two sections of a screen. */
    val sectionSpacing = 16.dp

    /** Around and inside a card. */
    val cardPadding = 8.dp
}

/** Beside the text of a developer settings button. */
val horizontalPadding = 16.dp

/** Above and below the text of a developer settings button. */
val verticalPadding = 8.dp
