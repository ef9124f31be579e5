/*
 * Draws one InfoBodyImage with the given modifier, through ImageItem for key 0 and through
 * renderImage for any other key.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.ImageItem
import diagnostics.renderImage
import info.body.InfoBodyImage

@Composable
fun SwitchableModifiedContent(contentTypeKey: Int, item: InfoBodyImage, modifier: Modifier) {
    when (contentTypeKey) {
        0 -> ImageItem(item, modifier)
        else -> renderImage(item, modifier)
    }
}
