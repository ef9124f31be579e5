/*
 * Composable lambda that holds every input of SearchScreen and forwards them unchanged in one call
 * when invoked. Modifier, state, paging state, query and hint text come first, followed by the
 * click, paging, retry and search callbacks.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.StateEvent
import app.ui3.SearchScreen
import paging.ArticlePagingState
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

internal class SearchScreenLambda(
    private val modifier: Modifier,
    private val state: StateEvent,
    private val theme: ArticlePagingState,
    private val query: String,
    private val hint: String,
    private val onArticleClick: () -> Unit,
    private val onBookmarkClick: (Article, QuantityUpdate) -> Unit,
    private val onShareClick: (Article, QuantityUpdate) -> Unit,
    private val onDismiss: ((String?) -> Unit),
    private val onLoadMore: ((String) -> Unit),
    private val onRefresh: () -> Unit,
    private val onRetry: (String) -> Unit,
    private val onSearchAgain: () -> Unit,
    private val onItemTap: (String) -> Unit,
    private val content: (String, Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match SearchScreen's parameter order.
        // onBookmarkClick and onShareClick share the type (Article, QuantityUpdate) -> Unit, so
        // swapping them would still compile but would route each tap to the wrong handler.
        SearchScreen(
            modifier,
            state,
            theme,
            query,
            hint,
            onArticleClick,
            onBookmarkClick,
            onShareClick,
            onDismiss,
            onLoadMore,
            onRefresh,
            onRetry,
            onSearchAgain,
            onItemTap,
            content
        )
    }
}
