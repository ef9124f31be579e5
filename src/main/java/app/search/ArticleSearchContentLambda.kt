/*
 * Builds the article search screen in Compose for a fragment, with mode choosing the role. Mode 1
 * draws the screen, mode 0 acts as the favorite-click callback, and other modes wrap a mode-1
 * instance in the app theme. The content collects the view model's search and paging flows and
 * keeps the typed term in remembered state. It wires each screen callback to the view model,
 * mostly through ArticleSearchActionLambda and QuantityUpdateFunction instances.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import cz.penny.app.R
import digital.riag.appsolution.articlesearch.presentation.ArticleSearchFragment
import app.ui3.SearchScreen
import androidx.compose.runtime.currentComposer
import paging.ArticlePagingState
import app.theme.AppTheme
import info.body.Article
import tracking.TrackingEvent
import tracking.trackEvent

internal class ArticleSearchContentLambda(
    private val fragment: ArticleSearchFragment,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {

    @Composable
    internal fun renderContent(composer: Composer, changed: Int) {
        // The body is skipped when the change flags show no changed input and the composer allows
        // skipping; otherwise it runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vm = fragment.viewModel

            // This call needs an initial value, unlike pageState below, which is read directly as
            // a state flow.
            val searchState by vm.searchState.collectAsState(initial = null)

            val searchPageState by vm.pageState.collectAsState()

            // The term lives only in this composition's remembered state, and the view model gets
            // copies of it through the callbacks.
            val searchTerm = remember { mutableStateOf("") }
            val focusManager = LocalFocusManager.current
            // Nothing is shown until the first search state arrives
            val contentState = searchState as StateEvent? ?: return

            // A result used is tracked as a search, paired with the term typed at that moment.
            val used = { article: Article -> trackEvent(TrackingEvent.Search, "search", "search", "fromUserInput", searchTerm.value, article.sku) }
            // A typed or picked term is shown at once and searched after the view model's delay.
            val onTerm = { term: String ->
                searchTerm.value = term
                fragment.viewModel.onSearchTermChanged(term)
            }
            // Shopping list and cart changes both record the search use before the quantity
            // change. Suggestion picks drop focus first, then search like typed input. Error retry
            // sends the current term again, paging uses mode 1, and clearing uses the two-argument
            // constructor.
            SearchScreen(
                screenState = contentState,
                pagingState = searchPageState as ArticlePagingState,
                query = searchTerm.value,
                placeholder = stringResource(R.string.ArticleSearch_Placeholder),
                onErrorRetryButtonClick = ArticleSearchActionLambda(fragment, searchTerm, 0),
                updateShoppingListQuantity = { article, update -> used(article); QuantityUpdateFunction(fragment, 0)(article, update) },
                updateCartQuantity = { article, update -> used(article); QuantityUpdateFunction(fragment, 1)(article, update) },
                openSubcategoryDTO = IgnoreStringLambda.instance,
                showSnackBar = IgnoreStringLambda.instance,
                loadNextArticlePage = ArticleSearchActionLambda(fragment, searchTerm, 1),
                onSearchQueryChanged = onTerm,
                onSearchQueryCleared = ArticleSearchActionLambda(searchTerm, fragment),
                onSuggesstionClicked = { term: String ->
                    focusManager.clearFocus()
                    onTerm(term)
                },
                onFavoriteClicked = ArticleSearchContentLambda(fragment, 0)
            )
        }
    }

    @Composable
    private fun renderTheme(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppTheme.ProvideTheme {
                // Passing 0 as the change flags means the content pass never takes its skip
                // branch.
                ArticleSearchContentLambda(fragment, 1).invoke(currentComposer, 0)
            }
        }
    }

    @Composable
    operator fun invoke(composer: Composer, changed: Int): Unit = when (mode) {
        1 -> renderContent(composer, changed)

        else -> renderTheme(composer, changed)
    }

    /**
     * Mode 0 takes a String and a Boolean from the favorite click, and the casts throw if other
     * types arrive. Other modes do nothing here.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val reference = p1 as String
                val isHeader = p2 as Boolean

                fragment.viewModel.favoritesManager
            }
            // The composable modes are drawn through the composable invoke above.
            else -> Unit
        }
    }
}
