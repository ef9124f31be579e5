/*
 * Callback that either toggles the view model's checkedExpanded flag or clears its pendingFocus,
 * depending on the type it was built with.
 */
package app.repository

import tracking.TrackingEvent
import tracking.trackEvent

class ToggleMarkedItemsAction(
    private val viewModel: ShoppingListViewModel,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Type 0 flips the flag and tracks the new state; for example, false becomes true,
            // ShowMarkedItems is tracked and a type-1 action is queued.
            0 -> {
                val checkedExpanded = viewModel.checkedExpanded
                val newValue = !checkedExpanded.value
                checkedExpanded.value = newValue
                trackEvent(
                    if (newValue) TrackingEvent.ShowMarkedItems else TrackingEvent.HideMarkedItems,
                    "shoppinglist",
                    "shoppinglist",
                    "fromUserInput"
                )
                if (newValue) {
                    // Queued action that clears itself once handled
                    viewModel.pendingFocus.value = ToggleMarkedItemsAction(viewModel, 1)
                }
            }
            else -> viewModel.pendingFocus.value = null
        }
    }
}
