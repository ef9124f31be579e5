package app.articledetail

import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import app.util.shoppingListEvent
import tracking.trackEvent

/** Updates the shopping list quantity of an article and tracks the change. */
suspend fun ArticleDetailViewModel.loadProductDetails(
                    article: Article,
                    source: String,
                    action: QuantityUpdate,
                    onFirstAdd: Function1<String, Unit>,
                ) {
                    // If this update throws, neither the first-add callback nor tracking runs.
                    shoppingListRepo.changeQuantity(article, source, action)
                    // The article was not in the list before this increase.
                    if (article.shoppingListQuantity == 0 && action == QuantityUpdate.Increase) {
                        onFirstAdd(article.sku)
                    }
                    // A step that needs no event goes untracked.
                    shoppingListEvent(article.shoppingListQuantity, action)?.let { trackEvent(it, "productdetails", "productdetails", "fromUserInput", article.name, article.sku) }
                }
