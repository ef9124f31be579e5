/*
 * Wraps one shopping-list quantity change as a suspend call: run passes the article, the title and
 * the step straight to the repository's changeQuantity.
 */
package app.articles

import app.shoppinglist.data.ShoppingListRepository
import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate

internal class AddToListCoroutine(
    private val repository: ShoppingListRepository,
    private val param: Article,
    private val title: String,
    private val update: QuantityUpdate
) {
    suspend fun run() {
        repository.changeQuantity(param, title, update)
    }
}
