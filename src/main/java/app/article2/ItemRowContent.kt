/*
 * Renders one row of a lazy content list, chosen by kind: 0 draws the stored item as a voucher,
 * and any other value draws it as an article. invoke forwards the scope, composer and flags to
 * renderItem, which builds per-row handlers from the shared callbacks object before it emits the
 * row.
 */
package app.article2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.actions.ContentItemAction
import app.content2.ArticleItemWidget
import app.content2.ContentItem
import app.content2.VoucherContentItem
import app.lambdas.ConfigLambda
import app.banner.ScreenLambda
import app.ui.articleItem
import app.ui.voucherItem

class ItemRowContent(
    val state: ContentItem,
    val callbacks: ContentPageSuccessScreenConfig,
    val context: Context,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit
{
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int)
    {
        renderItem(p1, p2, p3)
    }

    fun renderItem(item: LazyItemScope, composer: Composer, flags: Int)
    {
        when (kind)
        {
            0 ->
            {
                // The group is skipped when the flags masked by 0x51 equal 0x10 and the composer
                // is skipping: flags 0x10 skip, while 0x11 fail the test and redraw.
                if ((flags and 0x51) == 0x10 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                } else
                {
                    // When kind is 0, state must be a VoucherContentItem; any other item type
                    // throws ClassCastException at this cast.
                    voucherItem(state as VoucherContentItem, ContentItemAction(context, state, callbacks, 21), callbacks.onVoucherClick, callbacks.voucherState, composer, 8, 0)
                }
            }
            else ->
            {
                if ((flags and 0x51) == 0x10 && composer.skipping)
                {
                    composer.skipToGroupEnd()
                } else
                {
                    val article = (state as ArticleItemWidget).article
                    val onArticleEvent = callbacks.onArticleEvent
                    val onArticleSelected = callbacks.onArticleSelected
                    val openAction = ScreenLambda(22, context, state)
                    // Both handlers share this row's state and callbacks; kind 0 reports an
                    // increase and kind 1 a decrease.
                    val increase = QuantityChangeHandler(0, state, callbacks)
                    val decrease = QuantityChangeHandler(1, state, callbacks)
                    // The remembered slot lives inside this replaceable group, which the matching
                    // endReplaceableGroup must close before articleItem runs.
                    composer.startReplaceableGroup(-261128618)
                    val changed = composer.changed(callbacks)
                    var remembered = composer.rememberedValue()
                    // Recreated only when the config instance changes.
                    if (changed || remembered == Composer.Empty)
                    {
                        remembered = ConfigLambda(callbacks, 16)
                        composer.updateRememberedValue(remembered)
                    }
                    val rememberedCallback = remembered as Function2<*, *, *>
                    composer.endReplaceableGroup()
                    articleItem(article, null, openAction, onArticleSelected, increase, decrease, onArticleEvent, rememberedCallback, composer, 8, 2)
                }
            }
        }
    }
}
