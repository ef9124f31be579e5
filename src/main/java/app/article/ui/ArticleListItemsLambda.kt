/*
 * Builds the per-index item lambdas a lazy list calls. One renders the article at that index, with
 * click and text-style handlers made from the list config. The other wraps arbitrary content in a
 * Box whose measure and layout callbacks are both given a per-item int state and an int state
 * shared by every item, so items can compare against one common value.
 */
package app.article.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import app.article.item.ArticleItem
import app.list.DefaultListItemHost
import app.list.ItemLayoutCallback
import app.list.ListItemHost
import app.ui5.ComposeLambda
import info.body.Article

/**
 * The index is used directly on articles, so the list must call this only with indices below
 * articles.size. A new click handler and three style objects are created on every composition of
 * an item; the three styles differ only by the int passed alongside the config.
 */
fun articleListItemsLambda(
    articles: List<Article>,
    articleListConfig: ArticleListConfig,
    context: Context,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val article = articles[index]
    ArticleItem(
        article = article,
        onClick = ArticleCardClick(context, article, 1),
        nbOfColumns = articleListConfig.nbOfColumns,
        titleTextStyle = ArticleItemLambda(articleListConfig, 3),
        primaryTextStyle = ArticleItemLambda(articleListConfig, 4),
        secondaryTextStyle = ArticleItemLambda(articleListConfig, 5),
        options = articleListConfig.options,
        scrollToPageStart = articleListConfig.loadNextPage,
    )
}

// Item wrapped in a Box whose layout uses a per-item int state and one shared across items.
@Suppress("UNCHECKED_CAST")
fun measuredListItemLambda(
    sharedSize: MutableIntState,
    content: @Composable (Int) -> Unit,
    host: ListItemHost,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val itemSize = remember { mutableIntStateOf(0) }
    val baseModifier = androidx.compose.foundation.layout.c_2.q(
        androidx.compose.foundation.lazy.a_2.b(this),
        null,
        3,
    )
    val measure = remember {
        // Remembered so that one measure lambda instance, bound to this item's state and the
        // shared state, is reused across recompositions instead of a fresh one each time.
        ComposeLambda(6, itemSize, sharedSize) as MeasureScope.(Measurable, Constraints) -> MeasureResult
    }
    val layoutModifier = baseModifier.layout(measure)
    val onLayout = remember { ItemLayoutCallback(itemSize, sharedSize, 0) }
    Box(modifier = androidx.compose.ui.layout.a_2.n(layoutModifier, onLayout)) {
        (host as DefaultListItemHost).javaClass
        // Content receives the lazy index shifted by a fixed constant, not the raw index.
        content(index - 1073741823)
    }
}
