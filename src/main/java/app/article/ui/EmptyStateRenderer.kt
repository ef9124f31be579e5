/*
 * Renders the body of the loading item that ListContentBuilder appends after the articles: it
 * shows the loading indicator only while the article paging state reports isLoading, and emits
 * nothing when loading is false.
 */
package app.article.ui

import androidx.compose.runtime.Composer
import app.ui3.ArticleContentKt

class EmptyStateRenderer(
    val kind: Int,
    val state: ArticleListState,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(receiver: Any, composable: Composer, flags: Int) {
        // Skips recomposition when nothing has changed.
        if ((flags and 0x51) == 16 && composable.skipping) {
            composable.skipToGroupEnd()
            return
        }
        if (state.articlePagingState.isLoading) {
            ArticleContentKt.LoadingIndicator(
                null,
                composable,
                0,
                1,
            )
        }
    }
}
