/*
 * Suspend action that flips the item's isChecked flag and stores the updated copy.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

import model.ListItem

class ToggleSuspendAction(val repository: ItemViewModel, val settings: ListItem) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { repository.store.update(settings.copy(isChecked = !settings.isChecked)) } }
