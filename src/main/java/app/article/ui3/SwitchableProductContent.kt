/*
 * Shows one view of product: its content for key 0, its availability for key 1 and its price
 * details for any other key.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import info.body.ArticleDetails

@Composable
fun SwitchableProductContent(contentTypeKey: Int, product: ArticleDetails) {
    when (contentTypeKey) {
        0 -> ArticleContent(article = product)
        1 -> AvailabilityInfo(article = product)
        else -> ArticlePriceDetails(product)
    }
}
