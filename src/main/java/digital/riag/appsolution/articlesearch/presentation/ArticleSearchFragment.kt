/*
 * Hosts the article search screen as Compose content. On attach it fetches the screen's component,
 * registers that component's dependency provider with DependencyRegistry and keeps its view-model
 * factory. The ArticleSearchViewModel is built from that factory on first read, so viewModel must
 * not be touched before onAttach. onAttach runs before onCreateView, so the composed content can
 * use it.
 */
package digital.riag.appsolution.articlesearch.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dependencies.DependencyRegistry
import injection.ArticleSearchInjector
import app.search.ArticleSearchViewModel
import app.search.ArticleSearchContentLambda
import androidx.compose.runtime.currentComposer

class ArticleSearchFragment : Fragment() {
    /**
     * lateinit: any read before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<ArticleSearchViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are taken from the screen's component by hand
        val component = ArticleSearchInjector.holder.get(requireContext())
        DependencyRegistry.register(component.appComponent.dependencyProvider.get())
        viewModelFactory = component.viewModelFactoryProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ArticleSearchContentLambda(this@ArticleSearchFragment, 0).invoke(currentComposer, 0) }
        }
    }
}
