/*
 * Handles the filter screen's clicks by kind. Kind 0 toggles a term and reloads the list with the
 * new selection, kind 1 resets the filters, and any other kind tracks an apply event and then
 * dispatches a back press.
 */
package app.articlelist.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.articles.ReloadCoroutine
import app.articles.SuccessState
import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.request.FacetRequestDTO
import digital.riag.appsolution.models.response.FacetDTO
import kotlinx.coroutines.launch
import tracking.FilterAction

class FilterClickHandler(private val fragment: ArticleFilterFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // TermClickEvent
            0 -> {
                // Kind 0 expects a (group name, term) pair; a non-Pair argument makes the cast
                // throw.
                val (groupName, id) = p1 as Pair<String, String>

                val viewModel = fragment.viewModel

                val currentState = (viewModel.errorFlow.value as? SuccessState)
                val state = currentState?.facets

                // keep every selected term, with the clicked term's selection flipped
                val reqFilterList = if (currentState == null || state == null) null else state.mapNotNull { it as FacetDTO
                    val name = it.key
                    val selected = it.terms.mapNotNull {
                        if ((groupName == name && id == it.term) != it.active) it else null
                    }
                    if (selected.isEmpty()) null else FacetRequestDTO(name, selected.map { it.term })
                }

                // Without a SuccessState nothing is requested, so term clicks are ignored until
                // facets are loaded.
                if (reqFilterList != null) {
                    val request = ArticleRequestDTO(reqFilterList)
                    // The request is stored before the reload starts, and the reload runs in
                    // viewModelScope rather than in the fragment's scope.
                    viewModel.articleRequest = request
                    viewModel.viewModelScope.launch(block = ReloadCoroutine(viewModel, request))
                }
            }
            else -> {
                onClick(p1 as View)
            }
        }
    }

    fun onClick(view: View) {
        when (kind) {
            1 -> {
                app.articles.ArticleListViewModel.resetFilters(fragment.viewModel)
            }
            2 -> {
                fragment.trackEvent(FilterAction.ApplyFilter, null)
                // The apply event is tracked even when the fragment is detached; only the
                // navigation is skipped.
                val activity = fragment.activity ?: return
                activity.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                fragment.trackEvent(FilterAction.ApplyFilter, null)
                val activity = fragment.activity ?: return
                activity.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
