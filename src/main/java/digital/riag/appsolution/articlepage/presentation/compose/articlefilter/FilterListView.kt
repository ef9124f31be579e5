/*
 * Renders filter facets as a scrolling Compose list inside a classic View. The owner pushes data
 * through setFilterListState and callbacks through the two setters. The state is Compose state, so
 * replacing it recomposes the list. The callbacks are plain fields read when a click happens, so a
 * listener set late still takes effect. Each facet keeps its own expanded flag, local to the
 * composition.
 */
package digital.riag.appsolution.articlepage.presentation.compose.articlefilter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shoppinglist.ui.FilterListState
import app.theme.AppTheme
import cz.penny.app.R
import digital.riag.appsolution.models.response.FacetDTO

/**
 * Written for this build (the tree names it, ArticleFilterBinder looks it up in
 * fragment_articlefilter, but holds no body): the filter screen's list of facets, each with its
 * terms as check rows. A tapped term is handed on as (facet key, term); a facet with more than
 * [COLLAPSED_TERMS] terms shows the rest behind "show more", whose toggle is handed on as
 * (expanded, facet key).
 */
class FilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so nothing is drawn until a state is set. Because this is mutableStateOf, each
     * setFilterListState call recomposes Content.
     */
    private var state by mutableStateOf(FilterListState(emptyList<FacetDTO>(), false))
    /**
     * These are not Compose state: the click lambdas read them only when invoked, so swapping a
     * listener needs no recomposition.
     */
    private var onTermClick: (Pair<String, String>) -> Unit = {}
    private var trackShowMoreLess: (Boolean, String) -> Unit = { _, _ -> }

    fun setFilterListState(filterListState: FilterListState) {
        state = filterListState
    }

    fun setOnTermClick(listener: (Pair<String, String>) -> Unit) {
        onTermClick = listener
    }

    fun setTrackShowMoreLessEvent(listener: (Boolean, String) -> Unit) {
        trackShowMoreLess = listener
    }

    @Composable
    override fun Content() {
        AppTheme.ProvideTheme {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The facets list must hold only FacetDTO items. The cast is unchecked, so a wrong
                // element type only shows up when forEach passes it to Facet.
                @Suppress("UNCHECKED_CAST")
                (state.facets as List<FacetDTO>).forEach { facet -> Facet(facet) }
            }
        }
    }

    @Composable
    private fun Facet(facet: FacetDTO) {
        // Keyed by facet.key, so the flag survives recomposition but resets when a different facet
        // comes to occupy this position.
        var expanded by remember(facet.key) { mutableStateOf(false) }
        Text(facet.label, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(top = 8.dp))
        // For example, a facet with 8 terms shows the first 5 when collapsed and all 8 when
        // expanded. With 5 or fewer terms, take returns them all.
        val shown = if (expanded) facet.terms else facet.terms.take(COLLAPSED_TERMS)
        shown.forEach { term ->
            Row(
                Modifier.fillMaxWidth().clickable { onTermClick(facet.key to term.term) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row and the checkbox send the same (facet key, term) pair. The checkbox does
                // not flip itself: checked follows term.active, which must come back in a new
                // state.
                Checkbox(checked = term.active, onCheckedChange = { onTermClick(facet.key to term.term) })
                // A null count shows the label alone, e.g. "Bio" instead of "Bio (12)".
                Text(if (term.count != null) "${term.label} (${term.count})" else term.label)
            }
        }
        if (facet.terms.size > COLLAPSED_TERMS) {
            // The flag flips before the callback, so the callback gets the new value: true means
            // the list has just expanded.
            TextButton(onClick = { expanded = !expanded; trackShowMoreLess(expanded, facet.key) }) {
                Text(stringResource(if (expanded) R.string.ArticleList_ShowLess else R.string.ArticleList_ShowMore))
            }
        }
    }

    companion object {
        /**
         * Used both by take and by the toggle check, so a facet needs at least 6 terms before the
         * toggle appears.
         */
        const val COLLAPSED_TERMS = 5
    }
}
