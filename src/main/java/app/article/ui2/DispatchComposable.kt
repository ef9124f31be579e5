/*
 * Uses targetType to choose the composable that renders a target and its actions. A value of 0
 * sends an Article to AppHelpers.ArticleActions, and any other value sends an InfoBodyImage to
 * RewardImage. The target, both side actions and the trailing content are held as Any and cast at
 * render time to the types the chosen composable expects. The caller must therefore pair
 * targetType with values of matching types.
 */
package app.article.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppHelpers
import images.RewardImage
import info.body.Article
import info.body.InfoBodyImage
import app.cart2.ContentCallback

class DispatchComposable(
    private val target: Any,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onLeft: Any,
    private val onRight: Any,
    private val onClick: (Article) -> Unit,
    private val onDismiss: (Article) -> Unit,
    private val onExpand: (Article) -> Unit,
    private val trailingContent: Any,
    private val targetType: Int
) {
    @Composable
    fun render() {
        if (targetType == 0) {
            // With targetType 0, target must be an Article, or this cast throws
            // ClassCastException.
            val article = target as Article
            AppHelpers.ArticleActions(
                item = article,
                modifier = modifier,
                enabled = enabled,
                leftAction = onLeft as () -> Unit,
                rightAction = onRight as (Article, ContentCallback) -> Unit,
                onClick = onClick,
                onDismiss = onDismiss,
                onExpand = onExpand,
                trailingContent = trailingContent as @Composable () -> Unit
            )
        } else {
            // Any targetType other than 0 lands here, so target must then be an InfoBodyImage.
            val image = target as InfoBodyImage
            RewardImage(item = image, modifier, enabled, onLeft as p2.l_2, onRight as x1.d_2, onClick, onDismiss, onExpand, trailingContent as c2.s_2)
        }
    }
}
