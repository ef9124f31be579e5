/*
 * Renders the entry at index in items for one pager page: an image for key 0, otherwise a
 * clickable label.
 */
package app.article.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.Dimens
import info.body.InfoBodyImage

@Composable
fun SwitchablePagerContent(contentTypeKey: Int, items: List<Any>, index: Int, onClick: (Any) -> Unit) {
    when (contentTypeKey) {
        // items[index] is cast to InfoBodyImage here and to String below. The list contents must
        // match the key or the cast throws, and an out-of-range index throws as well.
        0 -> ArticleImage(items[index] as InfoBodyImage, onClick)
        else -> {
            val label = items[index] as String
            // The label is shown as given and is also passed prefixed with "commonSearchTerms."; a
            // click hands the plain label back to onClick.
            Label(
                label,
                Modifier.padding(bottom = Dimens.itemSpacing).clickable { onClick(label) },
                AppTheme.currentColors.primary,
                prefixed("commonSearchTerms.", label)
            )
        }
    }
}
