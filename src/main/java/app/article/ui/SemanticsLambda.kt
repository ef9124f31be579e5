/*
 * Shared single-instance lambdas selected by kind: a no-op, full-line grid spans, a null content
 * type and content descriptions for the filter and sort buttons.
 */
package app.article.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsLambda(
    val kind: Int,
) : (Any?) -> Any? {

    // Every spanned grid item takes the full line.
    fun span(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)

    override fun invoke(scope: Any?): Any? = when (kind) {
        0 -> Unit
        // Kinds 1 to 3 behave identically; separate instances exist for the header, loading and
        // footer items.
        1, 2, 3 -> span(scope as LazyGridItemSpanScope)
        4 -> null
        // Kind 5 sets the filter description; any kind other than 0 to 5 sets the sort-by one.
        5 -> {
            (scope as SemanticsPropertyReceiver).contentDescription = "filterButton"
            Unit
        }
        else -> {
            (scope as SemanticsPropertyReceiver).contentDescription = "sortByButton"
            Unit
        }
    }

    companion object {
        @JvmField
        val ignoreAction = SemanticsLambda(0)

        @JvmField
        val headerSpan = SemanticsLambda(1)

        @JvmField
        val loadingSpan = SemanticsLambda(2)

        @JvmField
        val footerSpan = SemanticsLambda(3)

        @JvmField
        val nullContentType = SemanticsLambda(4)

        @JvmField
        val filterButtonSemantics = SemanticsLambda(5)

        @JvmField
        val sortByButtonSemantics = SemanticsLambda(6)
    }
}
