/*
 * Applies an article quantity change from the search screen, with mode choosing the target. Mode 0
 * updates the shopping list through the fragment's view model, and any other mode updates the cart
 * through CartStateHolder. Shopping list changes are tracked first whenever shoppingListEvent maps
 * the old quantity and the update to an event.
 */
package app.search

import cz.penny.app.R
import digital.riag.appsolution.articlesearch.presentation.ArticleSearchFragment
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import app.common.screenContext
import info.body.Article
import app.tracking.ArticleContext
import app.util.shoppingListEvent
import app.util.trackEvent

internal class QuantityUpdateFunction(
    private val receiver: ArticleSearchFragment,
    private val mode: Int
) : Function2<Article, QuantityUpdate, Unit> {

    override fun invoke(article: Article, update: QuantityUpdate) {
        when (mode) {
            0 -> {

                val action = shoppingListEvent(
                    article.shoppingListQuantity,
                    update
                )
                // A null action means no tracking event applies, but the list update below still
                // runs.
                if (action != null) {
                    val articleContext = ArticleContext(
                        article.sku,
                        article.name
                    )
                    trackEvent(
                        event = action,
                        context = listOf(
                            screenContext("articlelist", "content"),
                            articleContext
                        )
                    )
                }

                val viewModel = receiver.viewModel
                // The string is resolved through the fragment, so this needs the fragment attached
                // to a context.
                val name = receiver.getString(
                    R.string.ShoppingList_OfferCategory
                )
                viewModel.updateShoppingListQuantity(

                    article,
                    name,
                    update
                )
            }

            else -> {

                val viewModel = receiver.viewModel
                // The cart change is tagged with a search screen context, unlike the list branch's
                // articlelist content context.
                val event = screenContext("search", "search")
                // The cart holder's update is static; the view model's holder is that same cart.
                app.cart2.CartStateHolder.updateQuantity(
                    article,
                    update,
                    event
                )
            }
        }
    }
}
