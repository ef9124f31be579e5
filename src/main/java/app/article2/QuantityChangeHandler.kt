/*
 * Reports a one-step quantity change for the article held by an ArticleItemWidget to the shared
 * callbacks: kind 0 sends QuantityChange.Increase and any other kind sends Decrease. The article
 * always comes from state, so state must be an ArticleItemWidget or the cast throws.
 */
package app.article2

import app.cart2.QuantityChange
import app.content2.ArticleItemWidget
import app.content2.ContentItem
import info.body.Article

class QuantityChangeHandler(
    val kind: Int,
    val state: ContentItem,
    val callbacks: ContentPageSuccessScreenConfig,
) : (Article) -> Unit
{
    override fun invoke(p: Article)
    {
        when (kind)
        {
            0 -> handleQuantityChange(p)
            else -> handleQuantityChange(p)
        }
    }

    fun handleQuantityChange(article: Article)
    {
        when (kind)
        {
            0 -> callbacks.onQuantityChange((state as ArticleItemWidget).article, QuantityChange.Increase)
            else -> callbacks.onQuantityChange((state as ArticleItemWidget).article, QuantityChange.Decrease)
        }
    }
}
