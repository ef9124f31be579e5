/*
 * Implements a semantics block as a function object that sets a fixed test tag on the node, with
 * two shared instances kept in the companion.
 */
package app.article.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class ArticleSemanticsLambda(private val variant: Int) : (SemanticsPropertyReceiver) -> Unit {

    // Both variants set the same tag.
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.testTag = "articleItem"
    }

    companion object {
        /**
         * These are created once with the companion, so every use of either property gets the same
         * object.
         */
        val ArticleSemanticsInstance = ArticleSemanticsLambda(0)
        val ArticleSemanticsAltInstance = ArticleSemanticsLambda(1)
    }
}
