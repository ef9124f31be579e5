package app.repository

import app.shoppinglist.db.ShoppingListItem
import app.shoppinglist.db.copy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The tasks ShoppingListViewModel launches in its scope. The continuation each takes is the
// caller's and is not used.

/** Keeps itemsState equal to the items in the database. */
class ObserveItemsTask(private val viewModel: ShoppingListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.observeItems().collect { viewModel.itemsState.value = it }
    }
}

/** Loads the list config (categories and suggestions) once, from the cache while it is fresh. */
class ObserveConfigTask(private val viewModel: ShoppingListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.configRepo.loadConfigIfStale()
    }
}

/** Checks an unchecked item and unchecks a checked one. */
class ToggleItemTask(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.updateItem(item.copy(isChecked = !item.isChecked))
    }
}

/** A swipe at position marks the item done, or open again when it was done. */
class SwipeItemTask(
    private val position: Int,
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.updateItem(item.copy(isChecked = !item.isChecked))
    }
}

class RemoveItemTask(
    private val viewModel: ShoppingListViewModel,
    private val item: ShoppingListItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.deleteItem(item)
    }
}

/** Kind 0 deletes the items, 1 stores them, 2 checks every item, 3 adds them back. */
class UpdateItemsTask(
    private val viewModel: ShoppingListViewModel,
    private val items: List<ShoppingListItem>,
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> DeleteItemsJob(viewModel, items).run()
            1 -> viewModel.repo.updateItems(*items.toTypedArray())
            2 -> CheckAllItemsJob(viewModel).run()
            else -> viewModel.repo.insertItems(*items.toTypedArray())
        }
    }
}

/** Adds a removed item back, as it was. */
class AddItemJob(private val viewModel: ShoppingListViewModel, private val item: ShoppingListItem) {
    suspend fun run() {
        viewModel.repo.insertItem(item)
    }
}
