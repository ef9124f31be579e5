/*
 * Shows the article filter screen for a list's view model. It wires term, apply, show-all and
 * reset clicks to FilterClickHandler kinds and collects the view model's flows while the view is
 * started. It reports page and filter events with a snapshot of the current sort and the selected
 * terms. The view model comes from a coordinator resolved in onAttach.
 */
package app.articlelist.ui

import analytics.PageEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.article3.FragmentArticlefilterBinding
import app.article.ArticleListViewModel
import app.articles.SuccessState
import cz.penny.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import digital.riag.appsolution.models.response.FacetDTO
import injection.ArticleComponent
import injection.ArticleComponentHolder
import injection.FilterCoordinator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.main.MenuHandler
import tracking.FilterAction
import tracking.FilterSnapshot
import tracking.TrackingParam
import tracking.TextParam

class ArticleFilterFragment : Fragment(R.layout.fragment_articlefilter) {

    companion object {}

    /**
     * Built by ArticleFilterBinder from the fragment's root, and valid only while the fragment's
     * view exists.
     */
    private val binding: FragmentArticlefilterBinding by viewBinding(ArticleFilterBinder)

    /**
     * The view model of the list being filtered. The first access must come after onAttach, because
     * filterCoordinator is null until then.
     */
    val viewModel: ArticleListViewModel by lazy {
        filterCoordinator!!.create(ArticleListViewModel::class.java)
    }
    private var filterCoordinator: FilterCoordinator? = null

    /**
     * Resolves the coordinator from the activity's component holder; both casts throw if the
     * stored objects have other types.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        filterCoordinator =
            (ArticleComponentHolder.store.get(requireActivity()) as ArticleComponent).filterModule.value as FilterCoordinator
    }

    fun getBinding3(): FragmentArticlefilterBinding = binding

    /**
     * Tracks a page state on every resume, so returning to the screen reports it again with the
     * current snapshot.
     */
    override fun onResume() {
        super.onResume()
        PageEvents.trackState("content:articlelist:filter", "content", listOf(filterSnapshot()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(getString(R.string.ArticleList_FilterTitle))

        val filterList = binding.filterList

        // Kind 0 handles term clicks, which arrive through invoke as a (group, term) pair.
        filterList.setOnTermClick(FilterClickHandler(this, 0))
        filterList.setTrackShowMoreLessEvent(ShowMoreLessHandler(this))

        // The show-all buttons reuse these two handlers, so they behave exactly like their apply
        // counterparts.
        val applyBtnClickListener = FilterClickHandler(this, 2)
        val applyNoChangesBtnClickListener = FilterClickHandler(this, 3)

        binding.applyBtn.setOnClickListener { applyBtnClickListener.onClick(it) }
        binding.applyBtnNoChange.setOnClickListener { applyNoChangesBtnClickListener.onClick(it) }

        binding.showAllArticlesBtn.setOnClickListener {
            applyBtnClickListener.onClick(it)
        }

        binding.showAllArticlesBtnNoChanges.setOnClickListener {
            applyNoChangesBtnClickListener.onClick(it)
        }

        binding.resetBtn.setOnClickListener {
            FilterClickHandler(this, 1).onClick(it)
        }

        // Both flows are collected only while the view is at least STARTED, and they stop with the
        // view's lifecycle scope.
        viewModel.errorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { StatusUpdateCoroutine(this, null).invoke(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.filterOptionsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { FilterStateCoroutine(this, null).invoke(it, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed.
        requireActivity().addMenuProvider(MenuHandler(this, 1), viewLifecycleOwner)
    }

    fun filterSnapshot(): FilterSnapshot {
        // A null value becomes an empty sort, while a non-null value that is not a String makes
        // the cast throw.
        val sort = viewModel.activeFilterFlow.value as String? ?: ""

        // A category list has no owner.
        val owner: String? = null

        // facet name -> selected term names joined with ";", facets without a selection left out
        val activeFilters = (viewModel.errorFlow.value as? SuccessState)?.facets
            ?.map { it as FacetDTO
                // Example: facet key "brand" with terms A (active), B (inactive) and C (active)
                // yields "brand" to "A;C", using the labels from TermNameMapper. When the state is
                // not a SuccessState, the whole map is null.
                it.key to it.terms.filter { it.active }.joinToString(";", transform = TermNameMapper)
            }
            ?.filter { it.second.isNotEmpty() }
            ?.toMap()

        return FilterSnapshot(sort, activeFilters, owner)
    }

    /**
     * The view argument is passed through to PageEvents: a facet name for show more or less, and
     * null for apply.
     */
    fun trackEvent(action: FilterAction, view: String?) {
        PageEvents.send(
            action,
            listOf<TrackingParam>(filterSnapshot(), TextParam("content", "content:articlelist:filter")),
            view
        )
    }
}
