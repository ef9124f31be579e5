/*
 * Re-runs one of four ShoppingBarContent composables, chosen by kind, with the modifier, state and
 * callbacks captured at construction: 0 the bar, 1 the row, 2 the column and any other kind the
 * grid.
 */
package app.article.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.ShoppingBarContent

class ShoppingBarLambda(
    val modifier: Modifier?,
    val state: ArticleListState,
    val callbacks: ItemCallbacks,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Instead of the incoming changed value, each branch forwards the captured changedFlags with
     * the lowest bit set via updateChangedFlags, plus the captured defaultFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ShoppingBarContent.ShoppingBar(
                modifier,
                state,
                callbacks,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            1 -> ShoppingBarContent.ShoppingRow(
                modifier,
                state,
                callbacks,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            2 -> ShoppingBarContent.ShoppingColumn(
                modifier,
                state,
                callbacks,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> ShoppingBarContent.ShoppingGrid(
                modifier,
                state,
                callbacks,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
