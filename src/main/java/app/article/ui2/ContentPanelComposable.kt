/*
 * Wraps an article and its event callbacks in an object whose composable invoke passes all of them
 * unchanged to ComposerHelpers.contentPanel. All values are fixed at construction, so rendering
 * with a different article or different callbacks needs a new instance.
 */
package app.article.ui2

import androidx.compose.ui.Modifier
import info.body.Article
import app.cart2.ContentCallback
import compose.ComposerHelpers

/**
 * Delegates rendering of the article panel to the composer helper.
 */
class ContentPanelComposable(
    private val item: Article,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val onChange: (Article, ContentCallback) -> Unit,
    private val onToggle: (Article) -> Unit,
    private val onExpand: (Article) -> Unit,
    private val onDismiss: (Article) -> Unit,
    private val content: @androidx.compose.runtime.Composable () -> Unit
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // The arguments are passed by name, so their order here does not have to match the
        // helper's parameter order.
        ComposerHelpers.contentPanel(
            item = item,
            modifier = modifier,
            onClick = onClick,
            onChange = onChange,
            onToggle = onToggle,
            onExpand = onExpand,
            onDismiss = onDismiss,
            content = content
        )
    }
}
