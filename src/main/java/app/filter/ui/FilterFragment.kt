package app.filter.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.articles.ArticleListScreenState
import app.articles.ArticleViewModel
import app.articles.ComposeFragment
import app.checks.ProvidedValues
import app.di.ArticleComponent
import app.di.Injection
import app.services.FragmentService
import cz.penny.app.R

class FilterFragment : ComposeFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels resolves lazily, so onAttach must set the factory before the first viewModel
     * access.
     */
    private val viewModel: ProductListViewModel by viewModels { viewModelFactory }

    /**
     * Lazy because requireContext() fails before attach. The one builder is reused, so each dialog
     * shows the latest items.
     */
    private val filterDialog: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ArticleList_FilterTitle)
            .setNegativeButton(R.string.cancel, null)
    }

    override fun getViewModel(): ArticleViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the dependencies from the component bound to the activity
        val component = Injection.componentHolder.get(requireActivity()) as ArticleComponent
        val service = component.parent.fragmentServiceProvider.get() as FragmentService
        ProvidedValues.requireNonNull(service)
        fragmentService = service
        viewModelFactory = component.viewModelFactoryProvider.get() as ViewModelProvider.Factory
    }

    override fun onResume() {
        super.onResume()

        viewModel.lifecycleHandler.onResume()
    }


    override fun handleEvent(event: ArticleListScreenState) {
        super.handleEvent(event)

        val articleGroups = viewModel.filters.options

        // Only the first facet's key is compared. No facet or no match gives -1, which falls back
        // to DEFAULT_INDEX.
        val selectedIndex = articleGroups.indexOfFirst { it.key == viewModel.articleRequest.facets?.firstOrNull()?.key }
        val groups = articleGroups.map { it.title }.toTypedArray()

        // The handler captures this event's articleGroups, so which indexes the list the dialog
        // was built from.
        filterDialog.setSingleChoiceItems(groups, if (selectedIndex != -1) selectedIndex else DEFAULT_INDEX) { dialog, which ->
            val group = articleGroups[which]
            viewModel.onFilterClicked(Pair(group.title, group.key))
            dialog.dismiss()
        }
    }

    override fun refresh() {
        filterDialog.create().show()
    }
}
