package app.articlelist.ui

import digital.riag.appsolution.models.response.TermDTO as ArticleEntry

/**
 * Serves as the joinToString transform, so selected terms are listed by name.
 */
object TermNameMapper : (ArticleEntry) -> String {

    override fun invoke(term: ArticleEntry): String {
        return term.label
    }
}
