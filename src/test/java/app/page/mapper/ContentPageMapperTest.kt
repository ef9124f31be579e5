/*
 * Decodes ContentPageDTO JSON with the app's Moshi setup and maps it through ContentPageMapper
 * into a list of widgets. The first test checks order and the extra rows a card container adds,
 * and that an unknown item type is dropped. The second checks null and blank inputs, and the third
 * checks the loyalty header's limit states.
 */
package app.page.mapper

import app.content2.CardLayout
import app.content2.ContentCardList
import app.content2.Headline
import app.content2.HeadlineStyle
import app.content2.Limit
import app.content2.ListTitleWidget
import app.content2.LoyaltyLoggedInHeader
import app.content2.SecondaryButton
import app.content2.ServiceBanner
import app.content2.Spacer
import app.content2.TextAlignmentStyle
import app.di2.MoshiProvider
import com.squareup.moshi.Moshi
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.BannerMapper
import data.mapper.ImageMapper
import data.mapper.InfoViewActionMapper
import data.mapper.InfoViewMapper
import data.mapper.LinkMapper
import data.mapper.SubtitlesMapper
import digital.riag.appsolution.models.response.ContentPageDTO
import digital.riag.appsolution.models.response.PointsCollectorMode
import digital.riag.appsolution.models.response.PointsCollectorLoggedInDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import widgets.LimitState

class ContentPageMapperTest {

    private val mapper = ContentPageMapper(
        ImageMapper(),
        ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper()),
        BannerMapper(ImageMapper()),
        InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper())),
        LinkMapper(),
    )
    /**
     * Uses the Moshi instance from MoshiProvider, so items, including the unknown type, decode the
     * same way they do in the app.
     */
    private val adapter = (MoshiProvider(null, 0).get() as Moshi).adapter(ContentPageDTO::class.java)

    /**
     * Wraps an items array in a page titled "Home" with no infoView.
     */
    private fun page(items: String) = adapter.fromJson("""{"title": "Home", "items": $items, "infoView": null}""")!!

    @Test
    fun widgetsFollowTheItemsAndAnUnknownTypeIsSkipped() {
        val dto = page(
            """[
              {"type": "HEADLINE", "headline": "Hello", "headlineType": "PAGE", "textAlignment": "CENTER"},
              {"type": "SOMETHING_NEW", "foo": 1},
              {"type": "CONTENT_CARD_CONTAINER", "scrollOrientation": "VERTICAL", "columnCount": 2,
               "cardLayout": "FIXEDHEIGHT", "title": "Offers", "link": null,
               "cards": [{"image": null, "title": "A", "subtitle": "a", "link": null}]},
              {"type": "BUTTON", "text": "More", "style": "SECONDARY", "link": null},
              {"type": "SPACER", "height": 16}
            ]""",
        )
        // The five inputs become six widgets: the unknown item is dropped, and the card container
        // expands into a title row, a service banner and the card list.
        val items = mapper.toContentPage(dto, true).items
        assertEquals(Headline("Hello", TextAlignmentStyle.CENTER, HeadlineStyle.PAGE), items[0])
        assertEquals(ListTitleWidget("Offers", null), items[1])
        // A vertical container shown as a grid gets the service banner before its cards.
        assertEquals(ServiceBanner::class.java, items[2]!!::class.java)
        val cards = items[3] as ContentCardList
        // The input cardLayout FIXEDHEIGHT comes out as CardLayout.LANDSCAPE.
        assertEquals(CardLayout.LANDSCAPE, cards.cardLayout)
        // The one card has a subtitle here; the second test's card has none and gets false.
        assertEquals(true, cards.showSubtitle)
        assertEquals(SecondaryButton("More", null), items[4])
        assertEquals(Spacer(16), items[5])
        assertEquals(6, items.size)
    }

    @Test
    fun missingFieldsMapToNothing() {
        val noItems = adapter.fromJson("""{"title": "Empty", "items": null, "infoView": null}""")!!
        val empty = mapper.toContentPage(noItems, false)
        // Null items stay null rather than becoming an empty list.
        assertNull(empty.items)
        assertNull(empty.infoView)

        // A blank title adds no title row, and a list outside the grid no service banner.
        val dto = page(
            """[{"type": "CONTENT_CARD_CONTAINER", "scrollOrientation": "VERTICAL", "columnCount": 1,
                 "cardLayout": "ROUND", "title": " ", "link": null,
                 "cards": [{"image": null, "title": "A", "subtitle": null, "link": null}]}]""",
        )
        val items = mapper.toContentPage(dto, false).items
        // Only the card list remains, with no title row and no banner.
        assertEquals(1, items.size)
        assertEquals(false, (items[0] as ContentCardList).showSubtitle)
    }

    @Test
    fun pointsAgainstTheLimitGiveStartProgressOrRedeemable() {
        // Builds a page holding one SIMPLE_WITH_LIMIT header and returns the mode the mapper gives
        // it.
        fun mode(points: Int, limit: Int?): Any {
            val dto = PointsCollectorLoggedInDTO(
                headline = "Points", description = "Collect", pointsLabel = "points", mode = PointsCollectorMode.SIMPLE_WITH_LIMIT,
                points = points, limit = limit, pointIcon = null, limitReachedIcon = null, link = null,
            )
            val page = ContentPageDTO("P", listOf(dto), null)
            return (mapper.toContentPage(page, false).items[0] as LoyaltyLoggedInHeader).mode
        }
        // 0 points against 10 is START, 7 is PROGRESS, and 10 is REDEEMABLE, so reaching the limit
        // exactly is enough.
        assertEquals(Limit(LimitState.START), mode(0, 10))
        assertEquals(Limit(LimitState.PROGRESS), mode(7, 10))
        assertEquals(Limit(LimitState.REDEEMABLE), mode(10, 10))
        // No limit counts as 0.
        assertEquals(Limit(LimitState.REDEEMABLE), mode(3, null))
    }
}
