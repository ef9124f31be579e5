/*
 * Holds an article, a modifier and three callbacks. Its composable invoke renders them through
 * ComposeUtils.ArticleCard without changing any value.
 */
package app.article.ui2

import androidx.compose.ui.Modifier
import info.body.Article
import app.cart2.ContentCallback
import app.ui.helpers.ComposeUtils

/**
 * Article card content.
 */
class ContentWrapperComposable(
    private val item: Article,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val onChange: (Article) -> Unit,
    private val handler: (Article, ContentCallback) -> Unit
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Named arguments let handler and onChange appear here in a different order from the
        // constructor.
        ComposeUtils.ArticleCard(
            item = item,
            modifier = modifier,
            onClick = onClick,
            handler = handler,
            onChange = onChange
        )
    }
}
