/*
 * Maps a term to its label, used when joining selected terms.
 */
package app.articlelist.ui

import digital.riag.appsolution.models.response.TermDTO

object TermNameMapper : (TermDTO) -> String {

    override fun invoke(term: TermDTO): String {
        return term.label
    }
}
