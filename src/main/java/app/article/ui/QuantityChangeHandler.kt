/*
 * Kinds 0, 3 and 6 increase the article's shopping-list quantity, 1, 4 and 7 decrease it, and any
 * other kind passes the value as a String to onTextClick.
 */
package app.article.ui

import info.body.Article
import app.provider.QuantityChange

class QuantityChangeHandler(
    val callbacks: ItemCallbacks,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 3, 6 -> callbacks.updateShoppingListQuantity(
                value as Article,
                QuantityChange.Increase,
            )
            1, 4, 7 -> callbacks.updateShoppingListQuantity(
                value as Article,
                QuantityChange.Decrease,
            )
            else -> callbacks.onTextClick(value as String)
        }
    }
}
