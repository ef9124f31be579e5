/*
 * Hosts the shopping list screen in a ComposeView. onAttach must run before the view model is
 * first read, because the lazily created view model takes its factory from the field set there,
 * and that factory is built from the application's graph. onCreateView requests light status bar
 * appearance and sets the themed screen content. onViewCreated runs each event from the view model
 * against the host activity.
 */
package shoppinglist.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponentOwner
import app.theme.AppTheme
import screen.ShoppingListScreen

class ShoppingListFragment : Fragment() {

    /**
     * Assigned in onAttach; reading it before then throws, because it is lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and kept in the fragment's view model store, so it outlives
     * configuration changes.
     */
    val viewModel: ShoppingListPresenter by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The app graph of the activity's application gives the repositories.
        val graph = (requireActivity().application as AppComponentOwner).appGraph
        // Each presenter this factory creates gets the shopping list and config repositories from
        // the graph.
        viewModelFactory = viewModelFactory { initializer { ShoppingListPresenter(graph.shoppingListRepository, graph.shoppingListConfigRepository) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val window = requireActivity().window
        // A light status bar appearance makes the system draw dark status bar icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        val composeView = ComposeView(requireContext())
        // AppTheme wraps the whole screen.
        composeView.setContent { AppTheme.ProvideTheme { ShoppingListScreen.show(viewModel.screenState) } }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val value = viewModel
        // The observer is tied to viewLifecycleOwner, so events are only delivered while the
        // view's lifecycle is active, and the observer is dropped with the view.
        value.events.observe(viewLifecycleOwner) { event -> event(requireActivity()) }
    }
}
