/*
 * Composable content lambda that takes scaffold padding and draws the search screen body. It
 * switches on the StateEvent it was built with and shows a spinner, an empty-result section, an
 * error with retry, or either suggestions or result pages. The callbacks held in fields are only
 * forwarded to child composables, and this class invokes none of them itself. The query string
 * decides whether no-result text quotes it and whether results or suggestions are shown.
 */
package app.search2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.ErrorState
import app.search.LoadingState
import app.search.NoArticlesState
import app.search.StateEvent
import app.search.SuccessState
import app.billing.StaticText
import app.ui3.ErrorMessage
import app.ui3.SearchResultCount
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article
import app.ui3.SuggestionSection
import app.ui3.TitleSection
import app.theme.AppTheme
import paging.ArticlePagingState
import cz.penny.app.R

internal class SearchContent(
    private val modifier: Modifier,
    private val state: StateEvent,
    private val query: String,
    private val onRetry: (String) -> Unit,
    private val theme: ArticlePagingState,
    private val onArticleClick: (Article, QuantityUpdate) -> Unit,
    private val onBookmarkClick: (Article, QuantityUpdate) -> Unit,
    private val onShareClick: (String) -> Unit,
    private val onDismiss: (String) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRefresh: (String, Boolean) -> Unit,
    private val onSearchAgain: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The incoming padding is applied after fillMaxSize, so every state's content is inset by
        // the scaffold's bars.
        Box(modifier = modifier.fillMaxSize().padding(paddingValues)) {
            when (state) {
                is LoadingState -> {
                    // The loading state shows only a centered spinner in the primary theme color.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.primary
                    )
                }
                is NoArticlesState -> {
                    val title = StaticText(R.string.ArticleSearch_NoArticlesFound_Title)
                    // The description quotes the query, so it is only shown for a non-blank query
                    val description = if (query.isNotBlank()) {
                        // The query is passed as a format argument to the description resource.
                        StaticText(R.string.ArticleSearch_NoArticlesFound_Description, query)
                    } else null
                    // A null description means TitleSection receives only the title and the
                    // no-articles image.
                    TitleSection(
                        Modifier.fillMaxSize().align(Alignment.Center),
                        title,
                        description,
                        R.drawable.no_articles
                    )
                }
                is ErrorState -> {
                    // The error's retry action is onSearchAgain, not onRetry, which is reserved
                    // for the suggestion section.
                    ErrorMessage(
                        Modifier.fillMaxSize().align(Alignment.Center),
                        state.error,
                        onSearchAgain
                    )
                }
                is SuccessState -> {
                    // Both conditions are checked in order: a non-null head with a non-empty query
                    // is required before any result list appears.
                    when {
                        // Without a head (no term searched, or the term cleared) or with an empty
                        // query, the configured suggestions show instead of results.
                        state.head == null || query.isEmpty() -> {
                            SuggestionSection(state.articleSearch, onRetry)
                        }
                        else -> {
                            // The callbacks are mapped by parameter name. onArticleClick becomes
                            // updateShoppingListQuantity, onBookmarkClick becomes
                            // updateCartQuantity, onShareClick becomes openSubcategoryDTO,
                            // onDismiss becomes showSnackBar, onLoadMore becomes
                            // loadNextArticlePage and onRefresh becomes onFavoriteClicked. The
                            // paging state comes from the field named `theme`.
                            SearchResultCount(
                                resultInfo = state.head,
                                pagingState = theme,
                                updateShoppingListQuantity = onArticleClick,
                                updateCartQuantity = onBookmarkClick,
                                openSubcategoryDTO = onShareClick,
                                showSnackBar = onDismiss,
                                loadNextArticlePage = onLoadMore,
                                onFavoriteClicked = onRefresh
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
