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

fun resolveDeepLinkIntent(
    context: Context,
    deepLinkData: Uri?,
    contentViaIdEnabled: Boolean,
): Intent? = deepLinkData?.let { data ->
    if (!data.scheme.equals(context.getString(R.string.deeplink_scheme), ignoreCase = true)) return null
    val host = data.host.orEmpty()
    if (host.isBlank()) return AppHelpers.createViewIntent(context, MainRoute, IntentExtras.LOGIN_OR_DELIVERY)
    when (host) {
        "tabpage" -> data.lastPathSegment?.let {
            Intent(Intent.ACTION_VIEW).setClassName(
                context.packageName,
                "digital.riag.appsolution.tabpage.presentation.TabPageActivity"
            ).also(IntentExtras.pageId(it))
        }
        "main" -> data.lastPathSegment?.let {
            AppHelpers.createViewIntent(
                context, MainRoute,
                notificationId(it)
            )
        }
        "articleCategory" -> data.getQueryParameter("codename")?.let {
            AppHelpers.createViewIntent(context, ArticlePageRoute, IntentExtras.categoryCodename(it))
        } ?: data.getQueryParameter("slug")?.let {
            AppHelpers.createViewIntent(context, ArticlePageRoute, IntentExtras.categorySlug(it))
        }
        "articleCategories" -> data.lastPathSegment?.let {
            AppHelpers.createViewIntent(context, ArticlePageRoute, IntentExtras.categoryId(it))
        } ?: AppHelpers.createViewIntent(context, ContentPageRoute, IntentExtras.ARTICLE_CATEGORIES)
        "search" -> if (data.lastPathSegment == "search") {
            AppHelpers.createViewIntent(
                context,
                ArticleSearchRoute,
                IntentExtras.LOGIN_OR_DELIVERY
            )
        } else {
            AppHelpers.createViewIntent(
                context,
                ArticleSearchRoute,
                IntentExtras.searchQuery(data)
            )
        }
        "content" -> data.lastPathSegment?.let {
            AppHelpers.createViewIntent(
                context, ContentPageRoute,
                ContentIdExtra(it, contentViaIdEnabled)
            )
        }
        "storefinder" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.storefinder.ui.StoreFinderActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "login" -> AppHelpers.createViewIntent(context, JoeLoginRoute, IntentExtras.LOGIN_MODE)
        "cart" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.shoppingcart.ui.ShoppingCartActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "billingaddress" -> {
            when (data.lastPathSegment) {
                "add" -> AppHelpers.createViewIntent(
                    context,
                    AddAddressRoute,
                    IntentExtras.BILLING_ADDRESS
                )
                else -> null
            }
        }
        "deliveryaddress" -> {
            when (data.lastPathSegment) {
                "add" -> AppHelpers.createViewIntent(
                    context,
                    AddAddressRoute,
                    IntentExtras.DELIVERY_ADDRESS
                )
                else -> null
            }
        }
        "joeLinking" -> AppHelpers.createViewIntent(context, JoeLoginRoute, IntentExtras.LINKING_MODE)
        "myProducts" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.articlepage.presentation.myproducts.MyProductsActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "shoppingList" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "orderHistory" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.orderhistory.presentation.OrderHistoryActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "plasticCardOrder" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.orderplasticcard.presentation.OrderPlasticCardActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "webview" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.webview.WebViewActivity"
        ).also(
            IntentExtras.WebView(
                title = data.getQueryParameter("title").orEmpty(),
                url = data.getQueryParameter("url") ?: return null
            )
        )
        "nativeLogin" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.loginint.presentation.LoginIntActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        else -> null
    }
}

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
