package app.articles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.article.ui.ArticleListState
import app.articles.ui.ArticlePageContent
import app.theme.AppTheme

internal class ArticleListContent(
    private val fragment: ComposeFragment
) {
    fun onFavorite(id: String, isFavorite: Boolean) {
        fragment.viewModel.setFavorite(id, isFavorite)
    }

    @Composable
    fun content() {
        // The initial value is null, so nothing is drawn until the view model emits a first screen
        // state.
        val screenState = fragment.viewModel.screenState.collectAsState(null)
        val pagingState = fragment.viewModel.pagingState.collectAsState()
        val subcategoryFilters = fragment.viewModel.subcategoryFilters.collectAsState()
        val sortOrder = fragment.viewModel.sortOrder.collectAsState()
        val value = screenState.value
        if (value != null) {
            // Runs on every recomposition that has a non-null screen state.
            fragment.handleState(value)
            val state = ArticleListState(pagingState.value, subcategoryFilters.value)
            // Falls back to an empty label when the sort order has no entry, including while it is
            // still null.
            val sortLabel = fragment.sortLabels.value[sortOrder.value] ?: ""
            // Mode 0 sends quantity changes to the shopping list, mode 1 to the cart.
            val updateShoppingListQuantity = QuantityUpdateReference(0, fragment)
            val updateCartQuantity = QuantityUpdateReference(1, fragment)
            val openSubcategory = ErrorDisplayReference(fragment)
            val cartEnabled = fragment.viewModel.cartEnabled

            // Action modes match ArticleListAction.perform: 0 login, 1 refresh, 2 sort dialog, 3
            // reload, 4 restart search, 5 load more. Callback mode 0 registers the error handler,
            // mode 1 shows a snackbar.
            ArticlePageContent.ArticleListContent(
                screenState = value,
                state = state,
                sortLabel = sortLabel,
                onRefresh = ArticleListAction(1, fragment),
                onSortClicked = ArticleListAction(2, fragment),
                onReload = ArticleListAction(3, fragment),
                onRestartSearch = ArticleListAction(4, fragment),
                onShoppingListQuantityChanged = updateShoppingListQuantity::dispatch,
                onCartQuantityChanged = updateCartQuantity::dispatch,
                onSubcategoryClicked = openSubcategory,
                onShowMessage = ArticleListCallback(1, fragment),
                onLoadMore = ArticleListAction(5, fragment),
                onFavorite = ::onFavorite,
                onRegisterCallback = ArticleListCallback(0, fragment),
                isCartEnabled = cartEnabled,
                onStartLoginClicked = ArticleListAction(0, fragment)
            )
        }
    }

    @Composable
    fun themed() {
        AppTheme.ProvideTheme(content = { content() })
    }
}
