/*
 * Draws the article list screen in Compose from three view model flows: the screen state, the
 * paging state and the selected sort name. Each screen state picks a layout: a login prompt, a
 * retry button, the sort and filter controls above the article rows, nothing while loading, or an
 * empty text for anything else. Buttons route back through ArticleListAction modes. Quantity
 * buttons launch a shopping-list change in the view model's scope. themed draws the same content
 * inside the app theme.
 */
package app.articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.theme.AppTheme
import app.util.shoppingListEvent
import cz.penny.app.R
import digital.riag.appsolution.articledetail.presentation.openArticleDetail
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import digital.riag.appsolution.models.response.SortingOption
import info.body.Article
import kotlinx.coroutines.launch
import paging.ArticlePagingState
import tracking.trackEvent

internal class ArticleListContent(
    private val fragment: ComposeFragment
) {
    @Composable
    fun content() {
        // With null as the initial value, nothing is drawn until the flow has emitted a screen
        // state.
        val screenState = fragment.viewModel.successState.collectAsState(null)
        val pagingState = fragment.viewModel.contentState.collectAsState()
        val sorting = fragment.viewModel.activeFilterFlow.collectAsState()
        val value = screenState.value as ArticleListScreenState?
        if (value != null) {
            // This runs on every recomposition that has a non-null state, not only when the state
            // changes.
            fragment.handleState(value)
            // Stand-in for ArticlePageContent.ArticleListContent (kept out of the build): the
            // states, the sort and filter controls and the article rows as plain texts, with the
            // same actions (0 login, 1 filter, 2 sort, 3 reload, 5 next page).
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                when (value) {
                    is LoggedOutState -> {
                        Text(stringResource(R.string.ArticleList_LoggedOut))
                        Button(onClick = { ArticleListAction(0, fragment).invoke() }) { Text(stringResource(R.string.ArticleList_Login)) }
                    }
                    is ErrorUiState -> { Button(onClick = { ArticleListAction(3, fragment).invoke() }) { Text(stringResource(R.string.ArticleList_Retry)) } }
                    is Success -> {
                        val paging = pagingState.value as ArticlePagingState
                        val options = value.displayOptions
                        // The filter count adds the size of each active filter value that is a
                        // list, and 1 for any other value, null included. For example, {brand: [a,
                        // b], price: x} gives 3.
                        Controls(options.sortings, sorting.value as String?, options.showFilters, value.activeFilters.values.sumOf { (it as? List<*>)?.size ?: 1 })
                        paging.articles.forEach {
                            val article = it as Article
                            // The context is read during composition because the clickable lambda
                            // below cannot read composition locals.
                            val context = LocalContext.current
                            Text(article.name, style = MaterialTheme.typography.subtitle1, modifier = Modifier.clickable { openArticleDetail(context, article) })
                            // Joins the price and the piece description with two spaces and skips
                            // whichever is null, so if both are null the line is empty.
                            Text(listOfNotNull(article.price?.price, article.pieceDescription).joinToString("  "))
                            // The count is the shopping list's, merged in by the view model (ArticleListLambda).
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The minus button is disabled at 0, so a count can't be stepped
                                // below zero from this row. The plus button has no upper bound
                                // here.
                                TextButton(onClick = { updateQuantity(article, QuantityUpdate.Decrease) }, enabled = article.shoppingListQuantity > 0) { Text("−") }
                                Text(article.shoppingListQuantity.toString())
                                TextButton(onClick = { updateQuantity(article, QuantityUpdate.Increase) }) { Text("+") }
                            }
                        }
                        // The end of the list asks for the next page until paging has reached its end.
                        if (!paging.endReached && !paging.isLoading && paging.articles.isNotEmpty()) {
                            // The effect is keyed on the list size, so it fires once for each new
                            // page size. When a page arrives the size changes and the next request
                            // fires. While loading or at the end the effect leaves composition,
                            // and an empty list never asks.
                            LaunchedEffect(paging.articles.size) { ArticleListAction(5, fragment).invoke() }
                        }
                    }
                    is LoadingUiState -> {}
                    else -> Text(stringResource(R.string.ArticleList_Empty))
                }
            }
        }
    }

    /** The shopping-list path of QuantityUpdateReference (kept out of the build), with its tracking. */
    private fun updateQuantity(article: Article, update: QuantityUpdate) {
        // Tracked only for a list opened by its slug, not by a codename; a step that needs no event goes untracked.
        val slug = fragment.arguments?.takeIf { it.getString("CODENAME") == null }?.getString("ARG_SLUG")
        // The count passed in is the article's current one, before this step is applied. A null
        // event skips tracking but not the change below.
        if (slug != null) shoppingListEvent(article.shoppingListQuantity, update)?.let { trackEvent(it, "articlepage:$slug", "articlepage", "fromUserInput", article.name, article.sku) }
        val viewModel = fragment.viewModel
        // The title is read from resources here, before the coroutine starts.
        val title = fragment.getString(R.string.ShoppingList_OfferCategory)
        // The change runs in the view model's scope, so it outlives this composition. The row's
        // count is not touched here.
        viewModel.viewModelScope.launch { AddToListCoroutine(viewModel.shoppingListRepo, article, title, update).run() }
    }

    /** The sort order (a button naming the current one) and, where offered, the filter with its count of selected terms. */
    @Composable
    private fun Controls(sortings: List<SortingOption>, selected: String?, showFilters: Boolean, filterCount: Int) {
        // Either button may be absent, so the row can be empty.
        Row {
            if (sortings.isNotEmpty()) {
                // A sorting that is missing from labels gives a null entry in the dialog and falls
                // back to the generic sort text on the button.
                val labels = fragment.sortLabels.value
                // On a click, the shared dialog builder is first filled with the offered sortings
                // and the current one is checked. The index is -1 when nothing matches, so nothing
                // is checked. Mode 2 then tracks the tap and shows the dialog.
                OutlinedButton(onClick = {
                    val index = sortings.indexOfFirst { it.name == selected }
                    fragment.dialogBuilder.value.setSingleChoiceItems(sortings.map { labels[it] }.toTypedArray(), index) { dialog, which ->
                        fragment.viewModel.activeFilterFlow.value = sortings[which].name
                        // The chosen name is stored before the reload starts. The button label
                        // follows it through the sorting flow collected above.
                        fragment.viewModel.reloadArticles(true)
                        dialog.dismiss()
                    }
                    ArticleListAction(2, fragment).invoke()
                }) { Text(labels[sortings.firstOrNull { it.name == selected }] ?: stringResource(R.string.ArticleList_SortBy)) }
            }
            // The filter button is drawn only when the display options offer filters. Its click
            // goes to mode 1, which calls the fragment's refresh.
            if (showFilters) {
                val title = stringResource(R.string.ArticleList_FilterTitle)
                OutlinedButton(onClick = { ArticleListAction(1, fragment).invoke() }, Modifier.padding(start = 8.dp)) {
                    // For example, 3 selected terms show as "title (3)", and 0 shows the bare
                    // title.
                    Text(if (filterCount > 0) "$title ($filterCount)" else title)
                }
            }
        }
    }

    @Composable
    fun themed() {
        // Draws content inside AppTheme.ProvideTheme, so the material styles used above come from
        // that theme.
        AppTheme.ProvideTheme(content = { content() })
    }
}
