/*
 * Bundles three search screen actions into one callable, chosen by mode. Mode 0 sends the current
 * term to the view model again. Mode 1 asks for the next page of that term. Any other mode empties
 * the term and sends it.
 */
package app.search

import androidx.compose.runtime.MutableState
import digital.riag.appsolution.articlesearch.presentation.ArticleSearchFragment

class ArticleSearchActionLambda : Function0<Unit> {

    private val searchTerm: MutableState<String>
    private val fragment: ArticleSearchFragment
    private val mode: Int

    /**
     * The two-argument form always takes the clearing branch.
     */
    constructor(searchTerm: MutableState<String>, fragment: ArticleSearchFragment) {
        mode = 2
        this.searchTerm = searchTerm
        this.fragment =fragment
    }

    constructor(fragment: ArticleSearchFragment,
                searchTerm: MutableState<String>,
                mode: Int) {
        this.mode = mode
        this.fragment = fragment
        this.searchTerm = searchTerm
    }

    override fun invoke() {

        return when (mode) {

            0 -> {
                val vm = fragment.viewModel
                vm.onSearchTermChanged(searchTerm.value)
            }

            1 -> {
                val term = searchTerm.value
                fragment.viewModel.loadNextPage(term)
            }

            else -> {
                // The term is cleared first so the view model receives the empty term, not the old
                // one.
                searchTerm.value = ""
                fragment.viewModel.onSearchTermChanged(searchTerm.value)
            }
        }
    }
}
