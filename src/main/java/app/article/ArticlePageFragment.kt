package app.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.articles.ComposeFragment
import app.articles.SuccessState
import app.di.ArticleComponent
import app.di.ArticleFilters
import app.di.ArticlePageComponent
import app.shoppinglist.ui.FilterListState
import app.mapview.ContentPageView
import javax.inject.Inject

class ArticlePageFragment : ComposeFragment(), ContentPageView {

    override fun isEnabled() = onError()

    override val viewModel: ArticlePageViewModel by lazy {
        ViewModelProvider(this)[ArticlePageViewModel::class.java]
    }

    @Inject
    lateinit var filters: ArticleFilters

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = activity
        // The host is checked before injection, so a wrong activity fails on attach rather than
        // being silently skipped in refresh.
        if (parent !is FilterChangeListener) {
            throw IllegalStateException(
                "ArticlePageFragment must be shown" +
                    " inside a ShowFilterActivity or filters won't work"
            )
        }

        // fills the injected fields of this fragment and its base class
        (ArticleComponent.get(requireActivity()) as ArticlePageComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // At least one of sourceLabel or searchTerm must be set; otherwise the base view is never
        // built.
        if (viewModel.sourceLabel == null && viewModel.searchTerm == null) {
            throw IllegalArgumentException(
                "ArticlePageFragment - both codename and slug are null."
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun refresh() {
        // refresh content using last known header values
        with(viewModel) {
            headInfo.apply {
                // Rebuilds a success state from the stored header; empty is forced to false
                // whatever total holds.
                errorFlow.setValue(
                    SuccessState(
                        title = title,
                        totalArticles = total,
                        empty = false
                    )
                )
                // Filters are reported inactive, with the facet count taken from the same total.
                filterOptionsFlow.setValue(
                    FilterListState(
                        facets = total,
                        filtersActive = false
                    )
                )
            }
        }
        (activity as? FilterChangeListener)?.onChange(
            viewModel.searchTerm,
            viewModel.sourceLabel
        )
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
