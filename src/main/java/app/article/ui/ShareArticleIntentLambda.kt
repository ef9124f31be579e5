/*
 * Adds the article's details to an outgoing intent under the "ARTICLE" extra key.
 */
package app.article.ui

import android.content.Intent
import info.body.Article

class ShareArticleIntentLambda(private val articleDetails: Article) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        p1.putExtra("ARTICLE", articleDetails.toDetails())
    }
}
