/*
 * Renders one page content item as one lazy-list entry, choosing the composable by the item's
 * concrete type. It is an extension on LazyListScope, so a caller runs it inside a lazy list's
 * content block once for each item, in page order. Most branches hand the model straight to a
 * view. TextCard, ContentPageText and the content Spacer set their own padding or size here. An
 * item whose type matches no branch adds no entry.
 */
package app.article2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blocks.LoyaltyHeaderView
import app.blocks.TextCardView
import app.buttons.PrimaryButtonView
import app.buttons.SecondaryButtonView
import app.cards.OfferItem
import app.containers.ContainerItems
import app.containers.SliderWidget
import app.content2.AccountLoggedInWidget
import app.content2.ContentCardList
import app.content2.ContentContainer
import app.content2.ContentImage
import app.content2.ContentItem
import app.content2.ContentPageText
import app.content2.Headline
import app.content2.ImageSliderWidget
import app.content2.ListTitleWidget
import app.content2.LoyaltyCardLoggedIn
import app.content2.LoyaltyCardLoggedOut
import app.content2.LoyaltyHeader
import app.content2.MenuItem2
import app.content2.OfferBase
import app.content2.PrimaryButton
import app.content2.SecondaryButton
import app.content2.TextCard
import app.theme.Dimens
import app.ui.HorzImage
import app.ui.MenuItemView
import app.cards.ContentCardList as ContentCardListComposable
import app.ui3.HeadlineWidget
import app.widgets.PlainText
import app.widgets.AccountLoggedInView
import app.widgets.LoyaltyCardLoggedInView
import app.widgets.LoyaltyCardLoggedOutView
import app.widgets.TextWithLink

/**
 * Each branch calls item once and passes no key, so an item yields at most one entry and Compose
 * tells entries apart by their position.
 */
fun LazyListScope.renderListItem(content: ContentItem) {
            when (content) {
                is OfferBase -> item { OfferItem(content) }
                is PrimaryButton -> item { PrimaryButtonView(content) }

                is SecondaryButton -> item { SecondaryButtonView(content) }

                is ContentImage -> item { HorzImage(content) }

                is ImageSliderWidget -> item { SliderWidget(content) }

                is ContentCardList -> item { ContentCardListComposable(cardList = content) }

                is AccountLoggedInWidget -> item { AccountLoggedInView(content) }
                is LoyaltyHeader -> item { LoyaltyHeaderView(content) }

                is LoyaltyCardLoggedOut -> item { LoyaltyCardLoggedOutView(model = content) }

                is LoyaltyCardLoggedIn -> item { LoyaltyCardLoggedInView(model = content) }

                is ContentContainer -> item { ContainerItems(content.items) }

                is Headline -> item { HeadlineWidget(content) }

                is MenuItem2 -> item { MenuItemView(content) }

                is TextCard -> item {
                    // Only the text card is wrapped here: the Column adds theme padding, medium on
                    // the start, top and end, but only small below, so the next entry sits closer.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = Dimens.spacingMedium,
                                top = Dimens.spacingMedium,
                                end = Dimens.spacingMedium,
                                bottom = Dimens.spacingSmall
                            )
                    ) {
                        // The padding belongs to the wrapping Column, so TextCardView draws with
                        // no inset of its own.
                        TextCardView(content)
                    }
                }
                is ListTitleWidget -> item { TextWithLink(content.title, content.link) }
                is ContentPageText -> item {
                    // The page text uses fixed dp values rather than Dimens: 16 on each side, 8
                    // above and none below. The modifier is passed as the second positional
                    // argument.
                    PlainText(
                        text = content.text,
                        Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    )
                }
                is app.content2.Spacer -> item {
                    // The branch names the model type in full because Compose's Spacer is imported
                    // under the same short name. The model's height is read as a dp count, so a
                    // height of 24 gives a 24.dp blank gap.
                    Spacer(
                        modifier = Modifier
                            .height(content.height.dp)
                    )
                }
            }
}
