package app.articles

import app.shoppinglist.db.ShoppingListItem
import info.body.Article
import paging.ArticlePagingState
import kotlin.coroutines.Continuation

/**
 * The article list's merge with the shopping list (kind 0): every article of the list's paging
 * state shows the quantity of its first unchecked shopping list entry, 0 without one.
 */
class ArticleListLambda(private val captured: Any?, continuation: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(paging: Any?, items: Any?): Any? {
        // The view model's current paging state, not the emitted one: a page collection still
        // running from an earlier load re-emits on each list change and must not bring back its
        // older list.
        val state = (captured as ArticleListViewModel).contentStateAlias.value as ArticlePagingState
        val list = items as List<ShoppingListItem>
        val articles = (state.articles as List<Article>).map { article ->
            val entry = list.firstOrNull { it.sku == article.sku && !it.isChecked }
            Article.copy(article, 0, entry?.quantity ?: 0, null, article.isFavorite, 100597759)
        }
        return ArticlePagingState.copy(state, false, ArrayList(articles), null, false, 0, 29)
    }
}
