/*
 * Shows the shopping list with classic views: an entry field and add button, a container rebuilt
 * from each UI state the view model emits, a clear-checked button and an undo bar. onCreateView
 * looks up the views into lateinit fields. onViewCreated then starts two collectors on the view
 * lifecycle: one redraws the rows from uiState, and one shows or hides the undo bar from
 * eventState. Row buttons hand the row to callback and stepper classes, which change the list
 * through the view model, and the new list comes back through uiState.
 */
package shoppinglist

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.DismissValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.main.MenuHandler
import androidx.lifecycle.viewModelScope
import app.billing.DynamicText
import app.billing.StaticText
import app.billing.UiText
import app.di2.AppComponentOwner
import app.repository.CollapseCheckedHeader
import app.repository.ShoppingListEntry
import app.repository.ShoppingListViewModel
import app.repository.Success
import app.repository.Title
import app.shoppinglist.ui2.DeleteItemsAction
import app.shoppinglist.ui2.QuantityStepper
import app.shoppinglist.ui2.ShoppingListCallbacks
import cz.penny.app.R
import kotlinx.coroutines.launch
import search.SearchItem
import shoppinglist.fragment.upsertItem

/**
 * The shopping list of the list tab and of ShoppingListActivity: a field to add an item, the view
 * model's rows (category titles, the items with their check, quantity and delete, the header over
 * the checked items), clearing the checked items, and undo after a removal. The view model is the
 * host activity's, so the activity and the list share it.
 */
class ShoppingListFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment and the actions dialog, which asks for the
     * same view model the same way, share one instance.
     */
    val viewModel: ShoppingListViewModel by activityViewModels {
        (requireActivity().application as AppComponentOwner).appGraph.shoppingListViewModelFactory
    }

    /** The actions dialog of the toolbar's actions entry (MenuHandler kind 2). */
    @JvmField
    val actionsDialog = lazy { ShoppingListActionsDialog() }

    /**
     * These are set in onCreateView and read by the collectors that onViewCreated starts, so they
     * must be assigned before those collectors run.
     */
    private lateinit var rows: LinearLayout
    private lateinit var undoBar: LinearLayout
    private lateinit var undoText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shopping_list, container, false)
        rows = view.requireViewById(R.id.shoppingListRows)
        undoBar = view.requireViewById(R.id.shoppingListUndoBar)
        undoText = view.requireViewById(R.id.shoppingListUndoText)
        val entry = view.requireViewById<EditText>(R.id.shoppingListEntry)
        view.requireViewById<Button>(R.id.shoppingListAdd).setOnClickListener {
            // Surrounding spaces are dropped, so an entry of only spaces counts as empty.
            val text = entry.text.toString().trim()
            // An empty entry adds nothing.
            if (text.isNotEmpty()) {
                entry.text.clear()
                // Adds the text as an uncategorised item with quantity 1. It is launched in the
                // view model's scope, so the write outlives this view.
                viewModel.viewModelScope.launch { upsertItem(viewModel.repo, SearchItem(1, text, "", null, false), 1) }
            }
        }
        view.requireViewById<Button>(R.id.shoppingListClearChecked).setOnClickListener {
            // Kind 1 is the actions dialog's clear-checked action. No dialog is open here, so the
            // dismiss callback does nothing.
            DeleteItemsAction(viewModel, {}, 1).invoke()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu provider is removed with the view and is active only while the fragment is
        // resumed.
        requireActivity().addMenuProvider(MenuHandler(this, 2), viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { state -> showRows(state) } }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null event hides the undo bar. Each non-null event shows its count and replaces
            // the undo listener, so the button runs the latest event's action.
            viewModel.eventState.collect { event ->
                undoBar.visibility = if (event == null) View.GONE else View.VISIBLE
                if (event != null) {
                    undoText.text = getString(R.string.ShoppingList_Removed, event.count)
                    undoBar.requireViewById<Button>(R.id.shoppingListUndo).setOnClickListener {
                        // Clearing the event first makes this collector hide the bar before the
                        // event's action runs.
                        viewModel.eventState.value = null
                        event.action()
                    }
                }
            }
        }
    }

    private fun showRows(state: Any?) {
        // Every state rebuilds the rows from scratch, and a state other than Success leaves the
        // container empty.
        rows.removeAllViews()
        val items = (state as? Success)?.items ?: return
        // Rows of any type other than Title, ShoppingListEntry and CollapseCheckedHeader are
        // skipped by the else branch.
        for (row in items) {
            rows.addView(
                when (row) {
                    is Title -> TextView(requireContext()).apply { setText(textOf(row.text)) }
                    is ShoppingListEntry -> entryRow(row)
                    is CollapseCheckedHeader -> TextView(requireContext()).apply {
                        setText(getString(R.string.ShoppingList_CheckedItems, row.number))
                        // The header's callback is held untyped and is cast to a no-argument
                        // function before it is called.
                        setOnClickListener { (row.onClick.callback as () -> Unit)() }
                    }
                    else -> continue
                }
            )
        }
    }

    private fun entryRow(row: ShoppingListEntry): View {
        val item = row.item
        // Inflated against rows to get its layout parameters but not attached; showRows adds it.
        val view = layoutInflater.inflate(R.layout.shopping_list_entry, rows, false)
        view.requireViewById<CheckBox>(R.id.entryChecked).apply {
            setText(item.text)
            isChecked = item.isChecked
            if (row.strike) paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Tapping the box hands the row to ShoppingListCallbacks with kind 1 and no dismiss
            // value. The next uiState rebuilds the row and sets isChecked again from the item.
            setOnClickListener { ShoppingListCallbacks(row, 1).invoke(null) }
        }
        view.requireViewById<TextView>(R.id.entryQuantity).text = item.quantity.toString()
        // The tree's steppers: kind 0 adds one, any other kind takes one away.
        view.requireViewById<Button>(R.id.entryDecrease).setOnClickListener { QuantityStepper(row, 1)() }
        view.requireViewById<Button>(R.id.entryIncrease).setOnClickListener { QuantityStepper(row, 0)() }
        // The delete button stands for the swipe: the tree's dismiss callback takes the swiped state.
        view.requireViewById<Button>(R.id.entryDelete).setOnClickListener { ShoppingListCallbacks(row, 0).invoke(DismissValue.DismissedToStart) }
        return view
    }

    /**
     * UiText subtypes other than these two show as an empty string.
     */
    private fun textOf(text: UiText): String = when (text) {
        is DynamicText -> text.value
        is StaticText -> getString(text.resId, *text.args.toTypedArray())
        else -> ""
    }
}
