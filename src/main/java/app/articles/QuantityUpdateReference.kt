/*
 * Dispatches an article quantity step by mode: mode 0 changes the shopping list, and any other
 * mode changes the cart. The shopping-list path first tracks the change when the screen was opened
 * by slug, then launches AddToListCoroutine in the view model's scope. The cart path hands the
 * change, with a content tracking source, to the cart repository.
 */
package app.articles

import androidx.lifecycle.viewModelScope
import app.pagesource.trackingSource
import app.tracking.trackQuantityChange
import app.tracking.trackingEvent
import cz.penny.app.R
import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import kotlinx.coroutines.launch

internal class QuantityUpdateReference(
    private val mode: Int,
    private val receiver: ComposeFragment
) {
    fun dispatch(article: Article, update: QuantityUpdate) {
        when (mode) {
            0 -> {
                val codename = receiver.arguments?.getString("CODENAME")
                // A codename takes precedence: when one is present nothing is tracked, even if a
                // slug is also set.
                if (codename == null) {
                    // Without a slug there is no tracking. A null event from trackingEvent for
                    // this step also skips it.
                    receiver.arguments?.getString("ARG_SLUG")?.let { slug ->
                        trackingEvent(
                            article.trackingData,
                            update
                        )?.let { event ->
                            trackQuantityChange(
                                event,
                                "articlepage",
                                "articlepage:".plus(slug),
                                "fromUserInput",
                                article.name,
                                article.id
                            )
                        }
                    }
                }

                val viewModel = receiver.viewModel
                val title = receiver.getString(R.string.ShoppingList_OfferCategory)
                // The change starts after the tracking, and dispatch returns before the change
                // completes.
                viewModel.viewModelScope.launch {
                    AddToListCoroutine(
                        viewModel.shoppingListRepo,
                        article,
                        title,
                        update
                    ).run()
                }
            }
            else -> receiver.viewModel.cartRepository.updateQuantity(
                article,
                update,
                trackingSource(
                    "content:articlelist",
                    "content"
                )
            )
        }
    }
}
