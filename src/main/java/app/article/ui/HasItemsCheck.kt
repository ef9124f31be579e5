/*
 * Kind 0 reports whether the grid can scroll forward; other kinds report whether it is scrolled
 * past item 0.
 */
package app.article.ui

import androidx.compose.foundation.lazy.grid.LazyGridState

class HasItemsCheck(
    val state: LazyGridState,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        0 -> state.canScrollForward
        else -> state.firstVisibleItemIndex > 0
    }
}
