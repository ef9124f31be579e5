/*
 * Opens the article page destination from the fragment's activity for a given code, passing the
 * code with a fixed 8 to ContentLambda.
 */
package app.articles

import app.dsl.ArticlePageRoute
import app.actions.ContentLambda
import app.navigation.openDestination

internal class ErrorDisplayReference(
    private val receiver: ComposeFragment
) : (String) -> Unit {
    override fun invoke(code: String) {
        val activity = receiver.requireActivity()
        openDestination(
            activity,
            ArticlePageRoute,
            ContentLambda(code, 8)
        )
    }
}
