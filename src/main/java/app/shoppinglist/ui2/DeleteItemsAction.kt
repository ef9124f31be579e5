/*
 * Runs one bulk edit of the shopping list chosen by kind, tracks it, and then calls onDone. Kind 0
 * deletes every item and kind 1 deletes the checked ones, and each offers undo through a
 * RestoreItemsAction that holds the removed items. Any other kind marks all items and offers no
 * undo.
 */
package app.shoppinglist.ui2

import app.repository.ShoppingListViewModel
import app.shoppinglist.db.ShoppingListItem
import tracking.Tracker
import tracking.TrackingEvent

/**
 * Delete multiple shopping list items.
 */
class DeleteItemsAction(val repository: ShoppingListViewModel, val onDone: () -> Unit, val kind: Int) : () -> Unit
{
    override fun invoke()
    {
        when (kind)
        {
            0 ->
            {
                Tracker.track(TrackingEvent.DeleteAllItems, "shoppinglist", "shoppinglist", "fromUserInput")
                // The list is captured before deleteAllItems so the undo still holds every item;
                // with three items the undo count is 3.
                val initial = repository.items.value as List<ShoppingListItem>
                repository.deleteAllItems()
                Tracker.logEvent("shoppinglist", "shoppinglist", emptyList<Any>())
                repository.showUndo(initial.size, RestoreItemsAction(repository, initial, 0))
                onDone()
            }
            1 ->
            {
                Tracker.track(TrackingEvent.DeleteDoneItems, "shoppinglist", "shoppinglist", "fromUserInput")
                // Only checked items are taken; if none are checked, an empty list is deleted and
                // the undo count is 0.
                val items = (repository.items.value as Iterable<ShoppingListItem>).filter { it.isChecked }
                repository.deleteItems(items)
                Tracker.logEvent("shoppinglist", "shoppinglist", emptyList<Any>())
                repository.showUndo(items.size, RestoreItemsAction(repository, items, 1))
                onDone()
            }
            else ->
            {
                Tracker.track(TrackingEvent.MarkAllItems, "shoppinglist", "shoppinglist", "fromUserInput")
                repository.markAllItems()
                Tracker.logEvent("shoppinglist", "shoppinglist", emptyList<Any>())
                onDone()
            }
        }
    }
}
