package app.articledetail

import info.body.Article
import app.cart2.CartStateHolder
import app.tracking.cartEventFor
import app.tracking.logCartEvent

/** Updates the shopping list quantity of an article and tracks the change. */
suspend fun ArticleDetailViewModel.loadProductDetails(
                    article: Article,
                    source: String,
                    action: CartStateHolder.Action,
                    onFirstAdd: Function1<String, Unit>,
                ) {
                    // If this update throws, neither the first-add callback nor tracking runs.
                    shoppingListRepo.updateQuantity(article, source, action)
                    // The article was not in the list before this increase.
                    if (article.quantity == 0 && action == CartStateHolder.Action.Increase) {
                        onFirstAdd(article.sku)
                    }
                    val bundle = cartEventFor(article.trackingType, action)
                    // Returns null for tracking type and action pairs that have no cart event.
                    // Those changes go untracked.
                    if (bundle != null) {
                        logCartEvent(bundle, "productdetails", "productdetails", "fromUserInput", article.name, article.sku)
                    }
                }
