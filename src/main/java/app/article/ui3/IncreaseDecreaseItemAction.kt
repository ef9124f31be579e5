/*
 * A click handler that passes one of three argument pairs to coerceCartIntent, depending on
 * contentTypeKey.
 */
package app.article.ui3

import app.cart2.ContentCallback
import info.body.ArticleDetails

class IncreaseDecreaseItemAction(
    private val coerceCartIntent: (Any?, Any?) -> Unit,
    private val article: ArticleDetails,
    private val contentTypeKey: Int
) : () -> Unit {
    override fun invoke() {
        // Key 0 passes the raw productCode and label. Key 1 passes the converted details with
        // Increase. Any other key, such as 2 or -1, passes them with Decrease.
        when (contentTypeKey) {
            0 -> {
                coerceCartIntent(article.productCode, article.label)
            }

            1 -> {
                coerceCartIntent(article.toDetails(), ContentCallback.Increase)
            }

            else -> {
                coerceCartIntent(article.toDetails(), ContentCallback.Decrease)
            }
        }
    }
}
