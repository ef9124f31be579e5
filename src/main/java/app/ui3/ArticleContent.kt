@file:JvmName("ArticleContentKt")
@file:JvmMultifileClass

package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.AppHelpers
import app.dsl.AddAddressRoute
import app.dsl.ArticleSearchRoute
import app.dsl.IntentExtras
import app.dsl.JoeLoginRoute
import app.dsl.MainRoute
import app.dsl.ArticlePageRoute
import app.dsl.ContentPageRoute
import app.mapview.ContentIdExtra
import app.article.ui.ArticleListConfig
import app.article.ui.ArticleListState
import app.article.ArticleDisplayOptions
import app.article.FavoritesType
import app.article.ModelArticle
import app.article.ModelArticleCategory
import app.article.ResultInfo
import app.checks.TypeChecks
import paging.ArticlePagingState
import app.search.StateEvent
import app.search2.WidgetContent
import app.search2.SearchContent
import app.theme.AppTheme
import app.theme.Spacing

import cz.penny.app.R

@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    screenState: StateEvent,
    pagingState: ArticlePagingState,
    query: String,
    placeholder: String,
    onErrorRetryButtonClick: () -> Unit,
    updateShoppingListQuantity: (ModelArticle, Float) -> Unit,
    updateCartQuantity: (ModelArticle, Float) -> Unit,
    openSubcategoryDTO: (ModelArticleCategory<ModelArticle>) -> Unit,
    showSnackBar: (String) -> Unit,
    loadNextArticlePage: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onSearchQueryCleared: () -> Unit,
    onSuggesstionClicked: (String) -> Unit,
    onFavoriteClicked: (FavoritesType, String) -> Unit,
) {
    Scaffold(
        topBar = {
            WidgetContent(
                query = query,
                placeholder = placeholder,
                onSearchQueryChanged = onSearchQueryChanged,
                onSearchQueryCleared = onSearchQueryCleared
            )
        },

        ) { padding ->
        SearchContent(
            modifier = modifier.padding(padding),
            screenState = screenState,
            query = query,
            pagingState = pagingState,
            onSuggesstionClicked = onSuggesstionClicked,
            loadNextArticlePage = loadNextArticlePage,
            onErrorRetryButtonClick = onErrorRetryButtonClick,
            updateShoppingListQuantity = updateShoppingListQuantity,
            updateCartQuantity = updateCartQuantity,
            openSubcategoryDTO = openSubcategoryDTO,
            showSnackBar = showSnackBar,
            onFavoriteClicked = onFavoriteClicked
        )
    }
}

@Composable
fun SearchResultCount(
    modifier: Modifier = Modifier,
    resultInfo: ResultInfo?,
    pagingState: ArticlePagingState,
    updateShoppingListQuantity: (ModelArticle, Float) -> Unit,
    updateCartQuantity: (ModelArticle, Float) -> Unit,
    openSubcategoryDTO: (ModelArticleCategory<ModelArticle>) -> Unit,
    showSnackBar: (String) -> Unit,
    loadNextArticlePage: () -> Unit,
    onFavoriteClicked: (FavoritesType, String) -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.primary)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val count =
                stringResource(id = R.string.ArticleSearch_ResultCount, resultInfo?.count.toString())
            Text(
                text = count,
                modifier = Modifier
                    .padding(Spacing.resultCountPadding),
                color = AppTheme.colorScheme.headerTextColor,
                style = AppTheme.typography.subtitle2,
            )
        }

        AppHelpers.ArticleList(
            pagingState = ArticleListState(
                articlePagingState = pagingState,
                emptyList()
            ),
            articleListConfig = ArticleListConfig(
                articleDisplayOptions = ArticleDisplayOptions(
                    viewAllLink = resultInfo?.viewAllLink
                ),
                updateShoppingListQuantity = updateShoppingListQuantity,
                updateCartQuantity = updateCartQuantity,
                openSubcategoryDTO = openSubcategoryDTO,
                showSnackBar = showSnackBar,
                loadNextArticlePage = loadNextArticlePage,
                onFavoriteClicked = onFavoriteClicked
            )
        )
    }
}

// Fails as soon as the list has an element.
fun <T> List<T>.requireSingle() {
    val iterator = iterator()
    if (iterator.hasNext()) {
        TypeChecks.requireType(iterator.next())
        throw NullPointerException()
    }
}
