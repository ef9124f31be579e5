/*
 * Shows a product list that the user can narrow to one facet through a single-choice dialog.
 * onAttach builds the ViewModel factory from the application graph, and the viewModels delegate
 * reads that factory on first access, so the factory must exist before viewModel is used. Each
 * state update refills the dialog with the current facets, and picking one rebuilds the article
 * request and reloads the list.
 */
package app.filter.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.articles.ArticleListScreenState
import app.articles.ComposeFragment
import app.articles2.MyProductsRepository
import app.di2.AppComponentOwner
import cz.penny.app.R
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import data.mapper.SubtitlesMapper
import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.request.FacetRequestDTO
import digital.riag.appsolution.models.response.FacetDTO
import page.ArticlePageResponseMapper

class FilterFragment : ComposeFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onAttach; reading viewModel before then fails because the delegate calls this factory
     * lazily.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: ProductListViewModel by viewModels { viewModelFactory }

    /**
     * One builder is reused, so each handleState replaces its items and each refresh builds a
     * dialog from the latest items.
     */
    private val filterDialog: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ArticleList_FilterTitle)
            .setNegativeButton(R.string.cancel, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the dependencies from the application's graph
        val graph = (requireActivity().application as AppComponentOwner).appGraph
        val mapper = ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper())
        viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductListViewModel(
                MyProductsRepository(graph.network.myProductsApi, mapper, ArticlePageResponseMapper(), graph.cartState),
                graph.accountStore, graph.shoppingListRepository, graph.cartState, graph.referenceHolder, graph.application,
            ) as T
        }
    }


    override fun handleState(state: ArticleListScreenState) {
        super.handleState(state)

        @Suppress("UNCHECKED_CAST")
        val articleGroups = viewModel.headInfo.facets as List<FacetDTO>

        // Yields -1 when no group matches the first requested facet key, and that falls back to
        // DEFAULT_INDEX below; a match on the third group gives 2.
        val selectedIndex = articleGroups.indexOfFirst { it.key == viewModel.articleRequest.facets?.firstOrNull()?.key }
        val groups = articleGroups.map { it.label }.toTypedArray()

        filterDialog.setSingleChoiceItems(groups, if (selectedIndex != -1) selectedIndex else DEFAULT_INDEX) { dialog, which ->
            val group = articleGroups[which]
            // which indexes articleGroups directly because groups was mapped from it in the same
            // order; the new request holds only this facet with all its terms.
            viewModel.articleRequest = ArticleRequestDTO(listOf(FacetRequestDTO(group.key, group.terms.map { it.term })))
            viewModel.reloadArticles(true)
            dialog.dismiss()
        }
    }

    override fun refresh() {
        filterDialog.create().show()
    }
}
