/*
 * Shows a category's article list as a compose screen, building its ArticleListViewModel lazily
 * from the app graph with ARG_SLUG and CODENAME taken from the fragment arguments. It requires a
 * host activity that implements FilterChangeListener and fails view creation when the view model
 * has neither value. On refresh it re-publishes the last header's totals and facets and registers
 * a filter coordinator for the host activity. It then notifies the host of the current search term
 * and source label.
 */
package app.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.articles.ArticleListScreenState
import app.articles.ComposeFragment
import app.articles.Success
import app.articles.SuccessState
import app.articles2.ArticleRepository
import app.di2.AppComponentOwner
import app.shoppinglist.ui.FilterListState
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import data.mapper.SubtitlesMapper
import page.ArticlePageResponseMapper

class ArticlePageFragment : ComposeFragment() {

    /** The category list of the arguments' slug (ARG_SLUG) or codename (CODENAME). */
    override val viewModel: ArticleListViewModel by lazy {
        // The application must implement AppComponentOwner, or this cast throws on the first
        // access of viewModel.
        val graph = (requireActivity().application as AppComponentOwner).appGraph
        val mapper = ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper())
        // ViewModelProvider returns an instance already stored for this fragment, so this factory
        // runs only when none exists yet.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ArticleListViewModel(
                ArticleRepository(graph.network.articlePageApi, mapper, ArticlePageResponseMapper(), graph.cartState),
                graph.shoppingListRepository, graph.cartState, graph.referenceHolder, graph.application,
                arguments?.getString("ARG_SLUG"), arguments?.getString("CODENAME"),
            ) as T
        })[ArticleListViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = activity
        // Checked at attach time, so a wrong host fails at once rather than later, when refresh
        // reaches its safe cast.
        if (parent !is FilterChangeListener) {
            throw IllegalStateException(
                "ArticlePageFragment must be shown" +
                    " inside a ShowFilterActivity or filters won't work"
            )
        }
    }

    /** The category's title from its head becomes the activity's title. */
    override fun handleState(state: ArticleListScreenState) {
        // A blank title leaves the current activity title in place.
        if (state is Success && state.title.isNotBlank()) requireActivity().title = state.title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reading these properties creates the view model on first access.
        if (viewModel.sourceLabel == null && viewModel.searchTerm == null) {
            throw IllegalArgumentException(
                "ArticlePageFragment - both codename and slug are null."
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Uses the stored headInfo instead of reloading, so the screen shows the last fetched totals
     * until the host reacts to the onChange call.
     */
    override fun refresh() {
        // refresh content using last known header values
        with(viewModel) {
            headInfo.apply {
                // Rebuilds a success state from the stored header, its facets marked as not new.
                errorFlow.value = SuccessState(total, facets, false)
                // The filter list gets the same facets, marked as not new.
                filterOptionsFlow.value = FilterListState(facets, false)
            }
        }
        // The filter screen the host opens filters this list's view model.
        injection.ArticleComponentHolder.store[requireActivity()] =
            injection.ArticleComponent(lazyOf(injection.FilterCoordinator(viewModel)))
        (activity as? FilterChangeListener)?.onChange(
            viewModel.searchTerm,
            viewModel.sourceLabel
        )
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
