/*
 * Acts as the undo for DeleteItemsAction and passes its stored items back to restoreItems. Kind 0,
 * which DeleteItemsAction uses after deleting everything, tracks RestoreAllItems first; other
 * kinds restore without tracking.
 */
package app.shoppinglist.ui2

import app.repository.ShoppingListViewModel
import app.shoppinglist.db.ShoppingListItem
import tracking.Tracker
import tracking.TrackingEvent

/**
 * Add back deleted items.
 */
class RestoreItemsAction(val repository: ShoppingListViewModel, val items: List<ShoppingListItem>, val kind: Int) : () -> Unit
{
    override fun invoke()
    {
        when (kind)
        {
            0 ->
            {
                Tracker.track(TrackingEvent.RestoreAllItems, "shoppinglist", "shoppinglist", "fromUserInput")
                repository.restoreItems(items)
            }
            else -> repository.restoreItems(items)
        }
    }
}
