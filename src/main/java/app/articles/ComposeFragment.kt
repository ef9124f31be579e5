package app.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.sync.ViewModelState
import dialog.AlertDialogBuilder
import digital.riag.appsolution.MainActivity
import digital.riag.appsolution.R
import digital.riag.appsolution.articlepage.presentation.articlepage.ArticlePageActivity
import kotlinx.coroutines.launch
import navigation.ContentHost
import pages.BasePageFragment
import sorting.SortOption

abstract class ComposeFragment : Fragment() {

  companion object {
    const val DEFAULT_POSITION = 0
  }

  open var onError: () -> Unit = {}

  /**
   * Must be assigned before onCreateView runs, since both the event collector and the composed
   * content read it.
   */
  lateinit var viewModelState: ViewModelState

  abstract fun getViewModel(): ArticleViewModel

  /**
   * Built lazily because getString needs the fragment attached to a context. Any option missing
   * from this map gets a null label.
   */
  private val labelsByItem: Map<SortOption, String> by lazy {
    mapOf(
      SortOption.CLAIMS to getString(R.string.sortframework_claims_time),
      SortOption.PRICEREAD to getString(R.string.sortframework_priceread_time),
      SortOption.OFFEREND to getString(R.string.sortframework_offerend_time),
      SortOption.ALPHABETICAL_ASCENDING to getString(R.string.sorting_alphabetic_ascending),
      SortOption.ALPHABETICAL_DESCENDING to getString(R.string.sorting_alphabetic_descending)
    )
  }
  private val dialogBuilder by lazy {
    AlertDialogBuilder(requireContext())
  }

  open fun handleEvent(event: UiEvent) {
    when (event) {
      is SelectionEvent -> {
        val items = event.sorting.items
        // This is -1 when the active filter is not among the offered items.
        val activeSortingId = items.indexOfFirst { it == getViewModel().activeFilterFlowAlias.value }
        dialogBuilder.showSingleChoiceItems(
          items.map { labelsByItem[it] }.toTypedArray(), activeSortingId) { dialog, position ->
          viewModelState.onApplyFilter(items[position])
          dialog.dismiss()
        }
        if (event.title.isNotBlank()) {
          val currentActivity = activity
          if (currentActivity is ArticlePageActivity?) {
            requireActivity().title = event.title
          }
          if (currentActivity is ContentHost?) {
            // Without a CODENAME argument, handleEvent returns here and only the activity title,
            // if any, has been set.
            val codename = arguments?.getString("CODENAME") ?: return
            (currentActivity as MainActivity?)?.setTabTitle(
                BasePageFragment.generateTag("articlepage", codename),
                event.title
            )
          }
        }

      }
      else -> {}
    }
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val composeView = ComposeView(requireContext())
    composeView.setViewCompositionStrategy(t1_2.r)
    lifecycleScope.launch {
      viewModelState.uiEvent.collect { handleEvent(it) }
    }
    composeView.setContent {
      MyThemeBase {
        val uiState by viewModelState.uiState.collectAsState()
        // Only a Loading state with at least one article draws the list. Every other state leaves
        // the view empty.
        when (val state = uiState) {
          is Loading -> if (state.articles.isNotEmpty()) ArticleListBlock(
              modifier = Modifier.fillMaxSize(),
              articleEntries = state.articles)
          else -> {}
        }
      }
    }
    return composeView
  }

  abstract fun refresh()
}
