/*
 * A click handler that sends its article to coerceCartIntent with either Increase or Decrease,
 * depending on contentTypeKey.
 */
package app.article.ui3

import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

class IncreaseDecreaseAction(
    private val coerceCartIntent: (Article, QuantityUpdate) -> Unit,
    private val article: Article,
    private val contentTypeKey: Int
) : () -> Unit {
    override fun invoke() {
        // Keys 0, 2 and 4 increase. Every other key decreases, including 1, 3 and negative values;
        // for example, key 3 sends Decrease.
        when (contentTypeKey) {
            0, 2, 4 -> {
                coerceCartIntent(article, QuantityUpdate.Increase)
            }

            else -> {
                coerceCartIntent(article, QuantityUpdate.Decrease)
            }
        }
    }
}
