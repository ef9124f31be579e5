package app.article.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

// Scrolls the grid back to its first item.
class ScrollResetCoroutine(
    val state: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scroll is animated rather than a jump, and this suspends until the scroll finishes
        // or is cancelled.
        state.animateScrollToItem(0)
    }
}
