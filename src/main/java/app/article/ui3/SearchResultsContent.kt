/*
 * A composable that passes its ten parameters unchanged, in declaration order, to SearchResults.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import info.body.ArticleBadges
import info.body.InfoBodyImage

@Composable
fun SearchResultsContent(
    query: String,
    filters: ArticleBadges,
    results: List<Any>,
    history: InfoBodyImage,
    loading: Boolean,
    error: Any,
    onHistorySelect: (Any) -> Unit,
    reload: Boolean?,
    visible: Boolean,
    onSearch: () -> Unit,
) {
    // The call is positional. error is typed Any, so any value that lands in its slot still
    // compiles.
    SearchResults(
        query,
        filters,
        results,
        history,
        loading,
        error,
        onHistorySelect,
        reload,
        visible,
        onSearch
    )
}
