/*
 * When onComplete is set, this suspending block scrolls the list to the index equal to the item
 * count (5 for five items) and then calls onComplete. When onComplete is null it does nothing, not
 * even scroll.
 */
package app.shoppinglist.ui2

import androidx.compose.foundation.lazy.LazyListState
import app.repository.Success
import kotlinx.coroutines.CoroutineScope

class ItemsSaveCoroutine(
    val onComplete: (() -> Unit)?,
    val listState: LazyListState,
    val items: Success,
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope)
    {
        val onComplete = onComplete
        if (onComplete != null)
        {
            val itemCount = items.items.size
            listState.scrollToItem(itemCount)
            onComplete()
        }
    }
}
