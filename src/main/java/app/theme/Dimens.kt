package app.theme

import androidx.compose.ui.unit.dp

/**
 * Stand-in, written for the build: the fixed spacing that the shopping list's Compose rows read
 * (app/shoppinglist/ui/FilterItemText.kt), with only the members its callers use.
 */
object Dimens {
    /** Before a row's text and between its text and its control. */
    val contentPadding = 16.dp

    /** After a row's control, which brings its own touch padding. */
    val endPadding = 4.dp
}
