/*
 * Fills a lazy grid or lazy list with the article screen's rows, chosen by kind. Kind 0 fills a
 * grid and the default branch a list, both in the same order: an optional subcategory section, one
 * row per loaded article, the loading item and a footer section. Kind 1 adds only the article rows
 * to a list, with a per-item content type. The scope is cast to the grid or list scope type by
 * kind, so a builder must be handed the scope type matching its kind.
 */
package app.article.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.article.sections.ArticleSectionLambda
import app.ui.compose.ComposerHelpers
import app.util.IndexedItemLambda

class ListContentBuilder(
    val state: ArticleListState,
    val callbacks: ItemCallbacks,
    val context: Context,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val gridScope = scope as LazyGridScope
                // The subcategory section is added only when there are subcategories, so with none
                // the grid starts directly with the articles.
                if (!state.subcategories.isEmpty()) {
                    gridScope.item(
                        span = SemanticsLambda.headerSpan,
                        content = ComposerHelpers.composableLambdaInstance(
                            ArticleSectionLambda(state, callbacks, 1),
                            630575149,
                            true,
                        ),
                    )
                }
                // The count is read from the paging state when this builder runs; the indexes
                // ShoppingItemsRenderer receives point into that same articles list.
                gridScope.items(
                    count = state.articlePagingState.articles.size,
                    key = null,
                    span = null,
                    itemContent = ComposerHelpers.composableLambdaInstance(
                        ShoppingItemsRenderer(state, callbacks, context, 0),
                        149762401,
                        true,
                    ),
                )
                // Always added; EmptyStateRenderer draws the indicator in it only while loading,
                // and the span lambdas give this item and the two section items the full line
                // width.
                gridScope.item(
                    span = SemanticsLambda.loadingSpan,
                    content = ComposerHelpers.composableLambdaInstance(
                        EmptyStateRenderer(0, state),
                        437713896,
                        true,
                    ),
                )
                gridScope.item(
                    span = SemanticsLambda.footerSpan,
                    content = ComposerHelpers.composableLambdaInstance(
                        ArticleSectionLambda(state, callbacks, 2),
                        1025357009,
                        true,
                    ),
                )
            }
            1 -> {
                val articles = state.articlePagingState.articles
                val contentType = SemanticsLambda.nullContentType
                val count = articles.size
                // The content type comes from IndexedItemLambda built over the articles and
                // SemanticsLambda kind 4, which returns null.
                val itemContentType = IndexedItemLambda(4, articles, contentType)
                val composed = ComposerHelpers.composableLambdaInstance(
                    ArticleListItemsLambda(articles, callbacks, context, 0),
                    -632812321,
                    true,
                )
                (scope as LazyListScope).items(
                    count = count,
                    key = null,
                    contentType = itemContentType,
                    itemContent = composed,
                )
            }
            else -> {
                // List version of kind 0: same items in the same order, but without spans, and
                // ShoppingItemsRenderer kind 1 renders the articles.
                val listScope = scope as LazyListScope
                if (!state.subcategories.isEmpty()) {
                    listScope.item(
                        key = null,
                        content = ComposerHelpers.composableLambdaInstance(
                            ArticleSectionLambda(state, callbacks, 3),
                            1130779193,
                            true,
                        ),
                    )
                }
                listScope.items(
                    count = state.articlePagingState.articles.size,
                    key = null,
                    itemContent = ComposerHelpers.composableLambdaInstance(
                        ShoppingItemsRenderer(state, callbacks, context, 1),
                        1824168331,
                        true,
                    ),
                )
                listScope.item(
                    key = null,
                    content = ComposerHelpers.composableLambdaInstance(
                        EmptyStateRenderer(1, state),
                        -1258587916,
                        true,
                    ),
                )
                listScope.item(
                    key = null,
                    content = ComposerHelpers.composableLambdaInstance(
                        ArticleSectionLambda(state, callbacks, 4),
                        -1833367331,
                        true,
                    ),
                )
            }
        }
    }
}
