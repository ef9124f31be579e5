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
import app.screen.SearchScreen
import app.theme.AppTheme
import app.tracking.SearchContext
import app.tracking.TrackingEvent
import app.util.trackEvent

/**
 * Serves as both the composable content and the reference-click handler, picked by mode.
 */
internal class ArticleSearchContentLambda(
    private val fragment: ArticleSearchFragment,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {

    @Composable
    internal fun renderContent(composer: Composer, changed: Int) {
        // When the caller reports no changed inputs and the composer can skip, the previous output
        // is reused as is.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vm = fragment.viewModel

            // The initial null feeds the early return below.
            val searchState by vm.searchState.collectAsState(initial = null)

            val searchPageState by vm.pageState.collectAsState()

            // Remembered so the typed term survives recomposition; it starts empty.
            val searchTerm = remember { mutableStateOf("") }
            val focusManager = LocalFocusManager.current
            // Nothing is shown until the first search state arrives
            val contentState = searchState ?: return

            // Tracked on each composition where the state holds an article, paired with the term
            // typed at that moment.
            if (contentState is ArticleSearchState) {
                val article = contentState.article
                if (article != null) {
                    trackEvent(
                        event = TrackingEvent.Search,
                        context = listOf(SearchContext(searchTerm.value, article.id))
                    )
                }
            }

            SearchScreen(
                searchState = contentState,
                searchItems = searchPageState,
                searchTerm = searchTerm.value,
                placeholder = stringResource(R.string.ArticleSearch_Placeholder),
                onSearchTermSubmit = ArticleSearchActionLambda(fragment, searchTerm, 0),
                onShoppingListQuantityChange = QuantityUpdateFunction(fragment, 0),
                onCartQuantityChange = QuantityUpdateFunction(fragment, 1),
                onOpenAgeRestrictionsClick = IgnoreStringLambda.instance,
                onBackClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
                onSearchTermLoadMore = ArticleSearchActionLambda(fragment, searchTerm, 1),
                onSearchTermChange = { term: String -> searchTerm.value = term },
                onSearchTermClear = ArticleSearchActionLambda(searchTerm, fragment),
                onSearch = {
                    focusManager.clearFocus()
                    fragment.viewModel.searchArticles(searchTerm.value)
                },
                onReferenceClick = ArticleSearchContentLambda(fragment, 0)
            )
        }
    }

    @Composable
    private fun renderTheme(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content is a mode 1 instance, so the theme hosts the search screen.
            AppTheme(
                content = composableLambda(
                    composer,
                    -539559883,
                    true,
                    ArticleSearchContentLambda(fragment, 1)
                )
            )
        }
    }

    /**
     * Mode 1 draws the screen; every other mode draws the theme around it.
     */
    operator fun invoke(composer: Composer, changed: Int): Unit = when (mode) {
        1 -> renderContent(composer, changed)

        else -> renderTheme(composer, changed)
    }

    /**
     * Mode 0 receives a reference string and a header flag; every other mode expects a Composer
     * and a change mask.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val reference = p1 as String
                val isHeader = p2 as Boolean

                fragment.viewModel.referenceHandler
            }
            else -> {
                // Any Number is accepted for the mask and narrowed to Int.
                invoke(p1 as Composer, (p2 as Number).toInt())
            }
        }
    }
}
