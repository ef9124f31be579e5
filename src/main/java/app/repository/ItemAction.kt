/*
 * Wraps one shopping item and an integer type into a no-argument callback that removes, checks or
 * adds that item when invoked.
 */
package app.repository

import androidx.lifecycle.viewModelScope
import tracking.TrackingEvent
import app.shoppinglist.db.ShoppingListItem
import tracking.trackEvent
import kotlinx.coroutines.launch

class ItemAction(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListItem,
    private val type: Int
) : () -> Unit {

    /**
     * The two-argument form passes type 4, which falls to the else branch, so invoking it tracks
     * an AddProduct event and launches an AddItemJob.
     */
    constructor(item: ShoppingListItem, viewModel: ShoppingListViewModel) : this(viewModel, item, 4)

    override fun invoke() {
        when (type) {
            0, 2 -> ShoppingListViewModel.removeItem(item, viewModel)
            1, 3 -> viewModel.setItemChecked(item)
            else -> {
                trackEvent(TrackingEvent.AddProduct, "shoppinglist", "shoppinglist", "fromUserInput", item.sku, item.text)
                viewModel.viewModelScope.launch { AddItemJob(viewModel, item).run() }
            }
        }
    }
}
