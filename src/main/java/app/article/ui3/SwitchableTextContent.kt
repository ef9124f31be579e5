/*
 * Shows message as plain Text for key 0 and inside a TextSurface for any other key.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import app.ui3.TextSurface

@Composable
fun SwitchableTextContent(contentTypeKey: Int, message: String) {
    when (contentTypeKey) {
        0 -> Text(message)
        else -> TextSurface(message)
    }
}
