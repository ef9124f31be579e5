/*
 * Lists each category of the shopping list config with its items in a plain scrolling column built
 * in code. The view model is created per fragment from the application's shopping list and config
 * repositories. Every emission of its categories redraws the whole column. Tapping an item asks
 * the view model to add it and shows a success toast.
 */
package shoppinglist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponentOwner
import cz.penny.app.R
import kotlinx.coroutines.launch

/**
 * The categories screen (CategoriesActivity): each category of the list config with its items;
 * tapping an item adds it to the shopping list.
 */
class CategoryMenuFragment : Fragment() {

    /**
     * Created lazily on first access, which needs the fragment to be attached to its activity.
     */
    val viewModel: CategoryMenuViewModel by viewModels {
        viewModelFactory {
            initializer {
                val graph = (requireActivity().application as AppComponentOwner).appGraph
                CategoryMenuViewModel(graph.shoppingListRepository, graph.shoppingListConfigRepository)
            }
        }
    }

    private lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A vertical column inside a ScrollView, so long category lists scroll without a recycler.
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow starts with an empty list, so the column stays blank until a config loads,
            // and it stays blank if none is available.
            viewModel.categories.collect { categories ->
                rows.removeAllViews()
                for (category in categories) {
                    rows.addView(TextView(requireContext()).apply { text = category.name })
                    for (item in category.items) {
                        rows.addView(TextView(requireContext()).apply {
                            text = item
                            setOnClickListener {
                                viewModel.addItem(category, item)
                                // The toast shows as soon as the add is launched, not after the
                                // item is stored.
                                Toast.makeText(requireContext(), R.string.ShoppingList_InfoText_Success, Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }
            }
        }
    }
}
