package app.articles

import app.shoppinglist.db.ShoppingListItem
import kotlinx.coroutines.flow.FlowCollector
import paging.ArticlePagingState

/**
 * One suspend lambda shared by several call sites; [arity] selects the body. Kind 0 merges the
 * shopping list quantities into the article state, the other kinds run [captured] as a transform
 * on their arguments and emit its result.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaAdapter(val arity: Int, val captured: Any) : suspend (Any?, Any?) -> Any? {

  override suspend fun invoke(v: Any?, v1: Any?): Any? {
    return when (arity) {
      0 -> {
        val pagingState = v as ArticlePagingState
        val shoppingListItems = v1 as List<ShoppingListItem>
        val articleEntries = pagingState.articles.map { article ->
          article.copy(
              shoppingListQuantity = shoppingListItems.firstOrNull { it.sku == article.sku && !it.isChecked }?.quantity ?: 0)
        }
        // Keeps every other field of the current content state. The cast throws if that state is
        // not an ArticlePagingState.
        val contentState = (captured as ArticleViewModel).contentStateAlias.value as ArticlePagingState
        contentState.copy(isLoading = pagingState.isLoading, articles = articleEntries, endReached = pagingState.endReached)
      }
      2 -> {
        val transform = captured as suspend (Any?) -> Any?
        (v as FlowCollector<Any?>).emit(transform(v1))
        Unit
      }
      else -> invokeWithArgs(v as FlowCollector<Any?>, v1 as Array<out Any?>)
    }
  }

  /**
   * Arity sets how many entries of args are used: 1 uses six, 3 uses three, 4 uses four, and any
   * other value uses two.
   */
  suspend fun invokeWithArgs(collector: FlowCollector<Any?>, args: Array<out Any?>): Any? {
    val result = when (arity) {
      1 -> (captured as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(
          args[0], args[1], args[2], args[3], args[4], args[5])
      3 -> (captured as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2])
      4 -> (captured as suspend (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3])
      else -> (captured as suspend (Any?, Any?) -> Any?)(args[0], args[1])
    }
    collector.emit(result)
    return Unit
  }
}
