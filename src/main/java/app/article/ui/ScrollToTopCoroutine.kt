/*
 * Builds a coroutine block that jumps the given list state straight to its first item, with no
 * animation.
 */
package app.article.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

fun scrollToTopCoroutine(listState: LazyListState): suspend CoroutineScope.() -> Unit = {
    // Scroll to index 0 with offset 0.
    listState.scrollToItem(0, 0)
}
