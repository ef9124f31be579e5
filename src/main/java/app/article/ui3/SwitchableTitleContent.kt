/*
 * Shows the page title for key 0; any other key leaves only a vertical spacer.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import app.ui.VerticalSpacer

@Composable
fun SwitchableTitleContent(contentTypeKey: Int) {
    when (contentTypeKey) {
        0 -> PageTitle()
        else -> VerticalSpacer()
    }
}
