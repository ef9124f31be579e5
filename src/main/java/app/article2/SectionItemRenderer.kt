/*
 * Renders one content item of a section as a lazy-list entry, wiring its view to callbacks taken
 * from SectionItemParams. The content may be null. A null item, or one whose type matches no
 * branch, adds no entry. A ServiceBanner becomes a sticky header, while every other handled type
 * becomes an ordinary item.
 */
package app.article2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.cards.ContentCardListSection
import app.content2.CodeVoucherInput
import app.content2.ContentCardList
import app.content2.ContentItem
import app.content2.HorizontalArticleList
import app.content2.MenuItem2
import app.content2.ServiceBanner
import app.theme.Dimens
import app.ui.ClickableMenuItemView
import app.widgets.ServiceTimeslotPicker
import app.ui4.CodeVoucherInputView
import app.widgets.HorizontalArticleListView

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.renderSectionItem(content: ContentItem?, params: SectionItemParams) {
        // A null content matches none of the is-branches, so it adds nothing.
        when (content) {
            is ContentCardList -> item {
                val isCategory = params.isCategory
                // When isCategory is true, the card list gets small horizontal padding and
                // hasContentExtra is set. Otherwise it gets medium padding and no extra.
                ContentCardListSection(
                    modifier = if (isCategory) Modifier.padding(
                        horizontal = Dimens.spacingSmall
                    )
                    else Modifier
                        .padding(horizontal = Dimens.spacingMedium),
                    cardList = content,
                    hasContentExtra = isCategory
                )
            }

            is HorizontalArticleList -> item {
                // The four callbacks are passed through from params unchanged.
                HorizontalArticleListView(
                    model = content,
                    onUpdateShoppingListQuantity = params.onUpdateShoppingListQuantity,
                    onUpdateCartQuantity = params.onUpdateCartQuantity,
                    onShowSnackbar = params.onShowSnackbar,
                    onFavoriteButtonClicked = params.onFavoriteButtonClicked
                )
            }

            is MenuItem2 -> item {
                ClickableMenuItemView(
                    model = content,
                    onMenuItemClicked = params.onMenuItemClicked
                )
            }

            is ServiceBanner -> stickyHeader {
                // The picker stays pinned at the top while the rest of the list scrolls beneath
                // it. The banner model's own fields are not read, only the two params callbacks.
                ServiceTimeslotPicker(
                    onServiceSelected = params.onServiceBannerServiceClicked,
                    onTimeslotSelected = params.onServiceBannerTimeslotClicked
                )
            }
            is CodeVoucherInput -> item {
                // Title and voucher state come from the model. Resetting the state and adding a
                // voucher are left to the params callbacks.
                CodeVoucherInputView(
                    title = content.title,
                    codeVoucherState = content.codeVoucherState,
                    resetCodeVoucherState = params.resetCodeVoucherState,
                    onAddCodeVoucherClicked = params.onAddCodeVoucherClicked
                )
            }
        }
}
