package app.articlelist.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.articles.ReloadCoroutine
import kotlinx.coroutines.launch

/**
 * Written for this build (StatusUpdateCoroutine names it): the filter screen's status-view button.
 * Kind 1, its retry after an error, asks for the filters of the current request again.
 */
class FragmentClickAction(private val fragment: ArticleFilterFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = ReloadCoroutine(viewModel, viewModel.articleRequest))
    }
}
