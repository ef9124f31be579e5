/*
 * Renders a list of content items in Compose, with the layout picked by variant. Variant 0 shows
 * aggregate savings entries in a horizontally scrolling row. Any other variant stacks each known
 * content model in a padded column as its matching composable and skips unknown types. That column
 * adds a 16 dp gap at each end unless the item at that end is a spacer or a banner.
 */
package app.content3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.content2.ContentBanner
import app.content2.ContentCardList
import app.content2.ContentGroup
import app.content2.ContentLink
import app.content2.ContentPagePointsWithLabel
import app.content2.ContentPageText
import app.content2.ContentTeaser
import app.content2.Divider as ContentDivider
import app.content2.Headline
import app.content2.LoyaltyHeader
import app.content2.LoyaltyHeaderStyle
import app.content2.RewardItem
import app.content2.SavingsList
import app.content2.Spacer as ContentSpacer
import app.results.ResultUtils
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.AppHelpers
import app.ui.helpers.ComposeUtils
import app.ui3.ArticleContentKt
import app.ui4.ComposeUtil
import cz.penny.app.R
import digital.riag.appsolution.models.response.AggregateSavingsDTO

class SavingsListContent(
    private val items: List<Any>,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> composeSavings(composer)
            else -> composeContent(composer)
        }
    }

    @Composable
    private fun composeSavings(composer: Composer) {
        // The remembered scroll state keeps the scroll offset across recompositions.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (item in items) {
                // Each entry is cast, so a list element that is not an AggregateSavingsDTO throws
                // a ClassCastException.
                ComposeUtils.SavingsItem(item as AggregateSavingsDTO)
            }
        }
    }

    @Composable
    private fun composeContent(composer: Composer) {
        // Padding comes before background, so the colour fills only the area inside the 16 dp
        // margin.
        val background = Modifier
            .padding(16.dp)
            .background(MaterialTheme.colors.h())
        // The border wraps the padded background and appears only when the theme setting enables
        // borders.
        val modifier = if (AppTheme.settings.showBorders) {
            background.border(1.dp, AppTheme.colors.divider)
        } else {
            background
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            val first = items.firstOrNull()
            // An empty list yields null, which matches neither type, so an empty list still gets
            // this leading gap and the trailing one.
            if (first !is ContentSpacer && first !is ContentBanner) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Most items share this padding, but spacers, savings lists, banners and points
            // sections render without it.
            val itemModifier = Modifier.padding(horizontal = Dimens.contentHorizontalPadding)
            for (item in items) {
                // The first matching branch wins, and any type not listed here renders nothing.
                when (item) {
                    is ContentPageText -> ArticleContentKt.PlainText(item.text, itemModifier, 16.0f)
                    is ContentDivider -> Divider(itemModifier, AppTheme.colors.divider)
                    is Headline -> ResultUtils.headline(item, itemModifier)
                    is ContentTeaser -> ArticleContentKt.Teaser(item, itemModifier)
                    is ContentCardList -> ComposeUtil.cardList(item, itemModifier)
                    is ContentGroup -> AppHelpers.Group(item, itemModifier)
                    is ContentSpacer -> Spacer(modifier = Modifier.height(item.height))
                    is RewardItem -> ArticleContentKt.Content(item, itemModifier)
                    is SavingsList -> ComposeUtils.SavingsList(item.savings)
                    is ContentPagePointsWithLabel -> {
                        // Points sections take their container padding from a dimension resource
                        // instead.
                        val container = Modifier.padding(dimensionResource(R.dimen.content_container_padding))
                        // Builds a simple-style header with the first two texts empty, the item's
                        // text, and its points passed both raw and through a helper; the last four
                        // fields are null.
                        val header = LoyaltyHeader("", "", item.text, LoyaltyHeaderStyle.Simple,
                            item.points, lm.o_2.N(item.points),
                            null, null, null, null)
                        AppHelpers.ContentSection(header, container)
                    }
                    is ContentBanner -> ResultUtils.banner(item)
                    is ContentLink -> ComposeUtil.contentLink(item, itemModifier)
                    else -> Unit
                }
            }
            val last = items.lastOrNull()
            // Applies the same rule as the leading gap to the last item.
            if (last !is ContentSpacer && last !is ContentBanner) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
