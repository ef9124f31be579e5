/*
 * A semantics block that runs the shared SemanticsUtils setup on a node and then tags it
 * "crossedPrice".
 */
package app.article.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsUtils
import app.semantics.tagNode

object CrossedPriceSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(node: SemanticsPropertyReceiver) {
        SemanticsUtils.setup(node)
        node.tagNode("crossedPrice")
    }
}
