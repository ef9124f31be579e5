/*
 * Fills a semantics receiver for a scrollable collection. It marks the node as a traversal group,
 * installs mapping as the key-to-index lookup and sets background as collectionInfo. It sets edge
 * as the vertical scroll range when isEnd is true and as the horizontal one otherwise.
 */
package app.actions

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    val mapping: (Any) -> Int,
    val isEnd: Boolean,
    val edge: ScrollAxisRange,
    val onStart: ((Float, Float) -> Boolean)?,
    val onEnd: ((Int) -> Boolean)?,
    val background: CollectionInfo,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val w = o as SemanticsPropertyReceiver
        w.isTraversalGroup = true
        w.indexForKey(mapping)
        if (isEnd) {
            w.verticalScrollAxisRange = edge
        } else {
            w.horizontalScrollAxisRange = edge
        }
        // A null onStart or onEnd leaves its scrollBy or scrollToIndex action unset.
        if (onStart != null) {
            w.scrollBy(action = onStart)
        }
        if (onEnd != null) {
            w.scrollToIndex(action = onEnd)
        }
        w.collectionInfo = background
        return Unit
    }
}
