/*
 * Deletes the item from the view model's store when label is zero or below; otherwise stores it
 * unchecked with quantity set to label.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

import model.ListItem

class DelayedRequestAction(val label: Int, val repository: ItemViewModel, val settings: ListItem) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { if (label <= 0) repository.store.delete(settings) else repository.store.update(settings.copy(isChecked = false, quantity = label)) } }
