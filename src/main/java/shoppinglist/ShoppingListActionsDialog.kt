package shoppinglist

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.di2.AppComponentOwner
import app.repository.ShoppingListViewModel
import app.shoppinglist.ui2.DeleteItemsAction
import cz.penny.app.R

/**
 * The shopping list's actions (the toolbar's actions entry): check all items, clear the checked
 * ones, delete all; each runs DeleteItemsAction of its kind on the list's view model and closes
 * the dialog.
 */
class ShoppingListActionsDialog : DialogFragment() {

    private val viewModel: ShoppingListViewModel by activityViewModels {
        (requireActivity().application as AppComponentOwner).appGraph.shoppingListViewModelFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The kinds of DeleteItemsAction in the order shown: mark all, delete checked, delete all.
        val kinds = intArrayOf(2, 1, 0)
        val labels = arrayOf(
            getString(R.string.shoppinglist_mark_all),
            getString(R.string.ShoppingList_ClearChecked),
            getString(R.string.shoppinglist_delete_all),
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.shoppinglist_actions)
            .setItems(labels) { _, which -> DeleteItemsAction(viewModel, ::dismiss, kinds[which]).invoke() }
            .create()
    }
}
