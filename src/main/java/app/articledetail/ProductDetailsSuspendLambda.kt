package app.articledetail

import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate

/** Updates the shopping list quantity of an article. */
suspend fun ArticleDetailViewModel.loadProductDetails(
                    article: Article,
                    source: String,
                    action: QuantityUpdate,
                    onFirstAdd: Function1<String, Unit>,
                ) {
                    // If this update throws, the first-add callback does not run.
                    shoppingListRepo.changeQuantity(article, source, action)
                    // The article was not in the list before this increase.
                    if (article.quantity == 0 && action == QuantityUpdate.Increase) {
                        onFirstAdd(article.sku)
                    }
                    // The list article carries no tracking type here, so the change goes untracked.
                }
