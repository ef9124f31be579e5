package app.articlelist.ui

import facets.ArticleEntry

/**
 * Serves as the joinToString transform, so selected terms are listed by name.
 */
object TermNameMapper : (ArticleEntry) -> String {

    override fun invoke(term: ArticleEntry): String {
        return term.name
    }
}
