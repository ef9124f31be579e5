package shoppinglist.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.shoppinglist.ShoppingListDependencies
import app.shoppinglist.ShoppingListInitializer
import app.ui.handlers.FragmentCallback
import app.ui.observers.FunctionObserver
import app.window.Window
import support.ComposeSupport

class ShoppingListFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily, so viewModel must not be touched before onAttach assigns
     * viewModelFactory.
     */
    val viewModel: ShoppingListPresenter by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val holder = ShoppingListInitializer.holder
        // The component is built from the activity. The cast throws if it does not provide
        // ShoppingListDependencies.
        val appComponent = holder.createComponent(requireActivity()) as ShoppingListDependencies
        viewModelFactory = appComponent.viewModelFactory.get() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val window = requireActivity().window
        Window.setLightStatusBar(window, true)

        val composeView = ComposeView(requireContext())
        // The content starts at index 1 so AppTheme wraps the whole screen.
        composeView.setContent(
            ComposeSupport.composableLambdaInstance(ComposeContentLambda(1, this, composeView), -2104978271, true)
        )
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val value = viewModel
        val callback = FragmentCallback(this, 2)
        val observer = FunctionObserver(3, callback)
        // Tying the observer to viewLifecycleOwner stops event delivery once the view is
        // destroyed, even while the fragment itself survives.
        value.events.observe(viewLifecycleOwner, observer)
    }
}
