/*
 * Lets Compose re-run a composable with the exact arguments it was first called with: each public
 * constructor fixes kind and packs its arguments into shared fields, and invoke unpacks them by
 * kind.
 */
package app.article.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import info.body.Article
import app.articles.ui.ArticleDisplayOptions
import app.articles.ui.SearchState
import app.search.SearchFilters
import app.ui.helpers.ComposeUtils
import app.ui3.ArticleContentKt

// Restarts either an article item or the search result count with the captured arguments.
class ItemContentLambda private constructor(
    val kind: Int,
    val target: Any?,
    val modifier: Modifier?,
    val onClick: () -> Unit,
    val content: Function2<*, *, *>,
    val onLeading: Function1<*, *>,
    val onTrailing: Function1<*, *>,
    val extra: Any?,
    val slot: Any?,
    val trailing: Function2<*, *, *>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Article variant: sets kind 0; target holds the Article, extra the extra Function1 and slot
     * the ArticleDisplayOptions.
     */
    constructor(
        article: Article,
        modifier: Modifier?,
        onClick: () -> Unit,
        content: Function2<*, *, *>,
        onLeading: Function1<*, *>,
        onTrailing: Function1<*, *>,
        extra: Function1<*, *>,
        slot: ArticleDisplayOptions,
        trailing: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, article, modifier, onClick, content, onLeading, onTrailing, extra, slot, trailing, changedFlags, defaultFlags)

    /**
     * Search variant: sets kind 1; target holds the SearchState, extra the SearchFilters and slot
     * the last Function2, so the casts in invoke match what was stored.
     */
    constructor(
        modifier: Modifier?,
        searchState: SearchState,
        filters: SearchFilters,
        content: Function2<*, *, *>,
        trailing: Function2<*, *, *>,
        onLeading: Function1<*, *>,
        onTrailing: Function1<*, *>,
        onClick: () -> Unit,
        slot: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, searchState, modifier, onClick, content, onLeading, onTrailing, filters, slot, trailing, changedFlags, defaultFlags)

    /**
     * Instead of the incoming changed value, the flags captured at construction are sent with the
     * lowest bit set through updateChangedFlags, and defaultFlags goes through as captured.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Arguments go back in the same order the matching constructor received them, so
            // reordering parameters in one place must be mirrored in the other.
            0 -> ComposeUtils.ArticleItem(
                target as Article,
                modifier,
                onClick,
                content,
                onLeading,
                onTrailing,
                extra as Function1<*, *>,
                slot as ArticleDisplayOptions,
                trailing,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> ArticleContentKt.SearchResultCount(
                modifier,
                target as SearchState,
                extra as SearchFilters,
                content,
                trailing,
                onLeading,
                onTrailing,
                onClick,
                slot as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
