/*
 * Composes one article cell of the lazy grid (kind 0) or list (other kinds) at the given index. It
 * records whether the index changed, skips when allowed, requests the next page when the index is
 * the last item, then draws the article with dialog, quantity and text handlers bound to the
 * callbacks.
 */
package app.article.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ShoppingBarContent
import app.ui.helpers.ComposeUtils
import app.ui.theme.Dimens

class ShoppingItemsRenderer(
    val state: ArticleListState,
    val callbacks: ItemCallbacks,
    val context: Context,
    val kind: Int,
) : (Any, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // If the caller left the index bits unset, the composer decides: for changed = 0, a
        // changed index gives dirty = 32 and an unchanged one dirty = 16.
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        // Skips recomposition when the index has not changed.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val article = state.articlePagingState.articles[index]
        // Paging is requested from inside composition whenever the item that isLastItem judges
        // last is composed.
        if (ShoppingBarContent.isLastItem(index, state)) {
            callbacks.loadNextPage()
        }
        when (kind) {
            // Kind 0 pads the item and uses handler kinds 0 to 2; the other branch passes no
            // modifier and uses kinds 6 to 8 with dialog kind 2.
            0 -> ComposeUtils.ArticleItem(
                article,
                Modifier.padding(Dimens.itemPadding),
                OpenDialogAction(context, article, 0),
                callbacks.onArticleEvent,
                QuantityChangeHandler(callbacks, 0),
                QuantityChangeHandler(callbacks, 1),
                QuantityChangeHandler(callbacks, 2),
                callbacks.canScrollUp,
                callbacks.onFavoriteClicked,
                composer,
                16777224,
                0,
            )
            else -> ComposeUtils.ArticleItem(
                article,
                null,
                OpenDialogAction(context, article, 2),
                callbacks.onArticleEvent,
                QuantityChangeHandler(callbacks, 6),
                QuantityChangeHandler(callbacks, 7),
                QuantityChangeHandler(callbacks, 8),
                callbacks.canScrollUp,
                callbacks.onFavoriteClicked,
                composer,
                16777224,
                2,
            )
        }
    }
}
