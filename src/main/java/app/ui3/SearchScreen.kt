/*
 * Builds the article search screen from caller-held state and callbacks. SearchScreen puts
 * SearchBar in the scaffold's top bar and hands everything else to SearchContent.
 * SearchResultCount stacks the total count over SearchResultList, which picks cart or
 * shopping-list quantities by R.bool.cart_enabled and requests the next page when its last row
 * composes. ErrorMessage and TitleSection wrap classic Android views in AndroidView. SearchBar
 * keeps no query of its own and reports each edit upward; OnLifecycleEvent ties a lifecycle
 * observer to the composition so the bar can refocus on resume. The two file annotations compile
 * these functions into the ArticleContentKt facade class, which other files carrying the same
 * annotations may also contribute to.
 */
@file:JvmName("ArticleContentKt")
@file:JvmMultifileClass

package app.ui3

// The search screen's composables, moved here from ArticleContent.kt (SearchScreen,
// SearchResultCount, ErrorMessage, TitleSection) and ArticleContentKt.kt (SuggestionSection,
// SearchBar, OnLifecycleEvent), parts of the same ArticleContentKt facade that stay out of the build.

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.TextButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.UiText
import app.search.StateEvent
import app.search2.SearchContent
import app.theme.AppTheme
import cz.penny.app.R
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article
import info.body.ArticleSearch
import java.util.Locale
import model.ArticleSearchResult
import paging.ArticlePagingState

/**
 * Stateless: every value shown comes from the parameters, so the caller must feed each reported
 * change (query, quantities, pages) back in for the screen to update.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    screenState: StateEvent,
    pagingState: ArticlePagingState,
    query: String,
    placeholder: String,
    onErrorRetryButtonClick: () -> Unit,
    updateShoppingListQuantity: (Article, QuantityUpdate) -> Unit,
    updateCartQuantity: (Article, QuantityUpdate) -> Unit,
    openSubcategoryDTO: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    loadNextArticlePage: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onSearchQueryCleared: () -> Unit,
    onSuggesstionClicked: (String) -> Unit,
    onFavoriteClicked: (String, Boolean) -> Unit,
) {
    // SearchContent takes its arguments by position, so their order here must match its parameter
    // list. Its result is invoked with the scaffold's inner padding so the content is laid out
    // clear of the top bar.
    Scaffold(
        topBar = {
            SearchBar(
                query,
                placeholder,
                onSearchQueryChanged,
                onSearchQueryCleared
            )
        },

        ) { padding ->
        SearchContent(
            modifier,
            screenState,
            query,
            onSuggesstionClicked,
            pagingState,
            updateShoppingListQuantity,
            updateCartQuantity,
            openSubcategoryDTO,
            showSnackBar,
            loadNextArticlePage,
            onFavoriteClicked,
            onErrorRetryButtonClick
        ).invoke(padding)
    }
}

@Composable
fun SearchResultCount(
    modifier: Modifier = Modifier,
    resultInfo: ArticleSearchResult?,
    pagingState: ArticlePagingState,
    updateShoppingListQuantity: (Article, QuantityUpdate) -> Unit,
    updateCartQuantity: (Article, QuantityUpdate) -> Unit,
    openSubcategoryDTO: (String) -> Unit,
    showSnackBar: (String) -> Unit,
    loadNextArticlePage: () -> Unit,
    onFavoriteClicked: (String, Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.primary)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The total count is formatted into the ArticleSearch_ResultCount string resource as
            // text.
            val count =
                stringResource(id = R.string.ArticleSearch_ResultCount, resultInfo?.totalCount.toString())
            Text(
                text = count,
                modifier = Modifier
                    .padding(16.dp),
                color = MaterialTheme.colors.onPrimary,
                style = AppTheme.typography.subtitle2,
            )
        }

        // Stand-in for AppHelpers.ArticleList (its list config stays out of the build): the rows with
        // their quantity steppers, and the next page asked for at the end of the list.
        SearchResultList(pagingState, updateShoppingListQuantity, updateCartQuantity, loadNextArticlePage)
    }
}

@Composable
fun ErrorMessage(modifier: Modifier = Modifier, throwable: Throwable, onButtonClick: () -> Unit) {
    // AndroidView calls factory only once, so the throwable and onButtonClick captured on first
    // composition stay in the view; later values are not passed on.
    AndroidView(
        factory = { context -> ErrorView(context, throwable, onButtonClick) },
        modifier = modifier
    )
}

@Composable
fun TitleSection(modifier: Modifier = Modifier, title: UiText, subtitle: UiText?, indicatedProgress: Int) {
    // As with ErrorMessage, TitleView gets progress, title and subtitle only when it is created.
    AndroidView(
        factory = { context -> TitleView(context, indicatedProgress, title, subtitle) },
        modifier = modifier
    )
}

@Composable
fun SuggestionSection(
    feed: ArticleSearch?,
    onSuggestionClicked: (String) -> Unit,
) {
    // Remembered before the null check, so the scroll position survives while feed is briefly null
    // and is restored when suggestions return.
    val listState = rememberLazyListState()
    if (feed != null) {
        Column(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Locale.ROOT makes the uppercasing independent of the device language.
            Text(
                feed.title.uppercase(Locale.ROOT),
                Modifier.padding(vertical = 16.dp),
                AppTheme.colors.accent,
            )
            LazyColumn(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each suggestion row hands its own text to onSuggestionClicked; the unchecked
                // cast assumes suggestions holds only strings.
                items(feed.suggestions as List<String>) { suggestion ->
                    Text(suggestion, Modifier.clickable { onSuggestionClicked(suggestion) })
                }
            }
        }
    }
}

@Composable
fun SearchBar(
    searchQuery: String,
    placeholder: String,
    onSearchQueryChanged: (String) -> Unit,
    onClearSearchQueryClicked: () -> Unit
) {
    // Used by the keyboard's search action to drop focus, which also closes the keyboard.
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached through the modifier below across
    // recompositions; requestFocus only works on a requester that is attached.
    val focusRequester = remember { FocusRequester() }
    // onValueChange only forwards the text, so the field shows whatever searchQuery the caller
    // passes back. If the caller ignores an edit, the typed character does not appear. The IME
    // search action only clears focus, because every edit has already been reported.
    TextField(
        value = searchQuery,
        onValueChange = { onSearchQueryChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .semantics { }
            .focusRequester(focusRequester),
        textStyle = AppTheme.typography.body,
        placeholder = { Text(placeholder) },
        trailingIcon = { SearchClearIcon(searchQuery, onClearSearchQueryClicked) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        shape = RoundedCornerShape(0),
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.onError,
            backgroundColor = MaterialTheme.colors.onSecondary,
            cursorColor = MaterialTheme.colors.onSurface,
            trailingIconColor = MaterialTheme.colors.onSecondary,
            errorTrailingIconColor = MaterialTheme.colors.onSecondary,
            placeholderColor = MaterialTheme.colors.onError.copy(alpha = 0.6f)
        )
    )
    // Focuses the empty search field when the screen comes back to the foreground
    val currentQuery = rememberUpdatedState(searchQuery)
    // The observer registered below keeps the first onEvent lambda, so the query is read through
    // rememberUpdatedState; a plain capture would always see the query from the first composition.
    OnLifecycleEvent(onEvent = { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && currentQuery.value.isEmpty()) {
            focusRequester.requestFocus()
        }
    })
}

@Composable
fun OnLifecycleEvent(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Keyed on the owner: a new owner removes the old observer and adds a fresh one, and leaving
    // the composition removes it in onDispose, so no observer outlives the screen.
    DisposableEffect(lifecycleOwner) {
        // onEvent is captured once, when the effect starts; values that change afterwards must be
        // read through state, as SearchBar does.
        val observer = LifecycleEventObserver { owner, event -> onEvent(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}


/** The search field's clear button, shown while the field holds a term. */
@Composable
fun SearchClearIcon(searchQuery: String, onClearSearchQueryClicked: () -> Unit) {
    if (searchQuery.isNotEmpty()) {
        IconButton(onClick = onClearSearchQueryClicked) {
            Icon(Icons.Default.Close, stringResource(R.string.ArticleSearch_Clear))
        }
    }
}

/**
 * The search results, one row an article with its quantity stepper: with the cart off
 * (R.bool.cart_enabled) the stepper shows and changes the article's shopping-list quantity, else
 * its cart quantity. The last row asks for the next page until the last page has come.
 */
@Composable
fun SearchResultList(
    pagingState: ArticlePagingState,
    updateShoppingListQuantity: (Article, QuantityUpdate) -> Unit,
    updateCartQuantity: (Article, QuantityUpdate) -> Unit,
    loadNextArticlePage: () -> Unit,
) {
    // Read on each composition. The flag decides both the callback used and the quantity shown, so
    // the stepper always changes the number it displays.
    val cartEnabled = LocalContext.current.resources.getBoolean(R.bool.cart_enabled)
    val update = if (cartEnabled) updateCartQuantity else updateShoppingListQuantity
    @Suppress("UNCHECKED_CAST")
    val articles = pagingState.articles as List<Article>
    LazyColumn(Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        // The sku key keeps a row's identity when pages are merged or quantities change. Skus must
        // be unique in articles, because LazyColumn rejects duplicate keys.
        itemsIndexed(articles, key = { _, article -> article.sku }) { index, article ->
            // Asked once a list length: a page seen again (its quantities changed) leaves the end as it was.
            if (index == articles.lastIndex) {
                // Example: with 20 articles, composing row 19 starts the effect and requests a
                // page. Once the list holds 40, the effect key changes and the request fires again
                // only when row 39 composes. It does nothing while a load runs or after the last
                // page.
                LaunchedEffect(articles.size) { if (!pagingState.endReached && !pagingState.isLoading) loadNextArticlePage() }
            }
            val quantity = if (cartEnabled) article.quantity else article.shoppingListQuantity
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(article.name, style = MaterialTheme.typography.subtitle1)
                    // Price and piece description are joined by two spaces; a missing one is
                    // dropped, and with both missing the line is empty.
                    Text(listOfNotNull(article.price?.price, article.pieceDescription).joinToString("  "))
                }
                // The minus button and the count appear only once the quantity is above zero; plus
                // is always shown, so the first tap on plus makes the rest appear.
                if (quantity > 0) {
                    TextButton(onClick = { update(article, QuantityUpdate.Decrease) }) { Text("-") }
                    Text(quantity.toString())
                }
                TextButton(onClick = { update(article, QuantityUpdate.Increase) }) { Text("+") }
            }
        }
    }
}
