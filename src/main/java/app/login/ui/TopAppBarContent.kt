/*
 * Holds app-bar row content; its one entry, EMPTY, draws nothing.
 */
package app.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

enum class TopAppBarContent(val content: @Composable RowScope.() -> Unit) {
    EMPTY({

    }),
}
