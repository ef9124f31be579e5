package data.mapper

import digital.riag.appsolution.models.response.ArticlePriceDTO
import digital.riag.appsolution.models.response.AvailabilityInfo
import digital.riag.appsolution.models.response.AvailabilityType
import digital.riag.appsolution.models.response.BadgesDTO
import digital.riag.appsolution.models.response.Currency
import digital.riag.appsolution.models.response.ImageDTO
import digital.riag.appsolution.models.response.InfoViewActionDTO
import digital.riag.appsolution.models.response.InfoViewDTO
import digital.riag.appsolution.models.response.LinkDTO
import digital.riag.appsolution.models.response.LinkOpeneningOptionDTO
import digital.riag.appsolution.models.response.LoyaltyPriceDTO
import digital.riag.appsolution.models.response.PriceType
import digital.riag.appsolution.models.response.TabItemDTO
import digital.riag.appsolution.models.response.TabPageDTO
import digital.riag.appsolution.models.response.TabType
import info.body.AvailabilityType2
import info.body.Image
import info.body.Link
import info.body.LinkOpeningOption
import info.body.PriceTypeDomain
import mapper.TabPageMapper
import tabmodel.TabEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentMappersTest {

    /**
     * Shared image with a width of 20; the mapped Image keeps URL, resizable flag and width and
     * holds null in its other two fields.
     */
    private val image = ImageDTO(url = "https://img/1.png", resizable = true, width = 20)

    @Test
    fun linkKeepsItsOpeningOptionAndDefaultsToTheWebView() {
        // A LinkDTO given only a URL maps to the WEBVIEW opening option and a null title.
        assertEquals(Link("https://a", LinkOpeningOption.WEBVIEW, null), LinkMapper.toDomain(LinkDTO("https://a")))
        // An explicit option and title are passed through unchanged.
        assertEquals(
            Link("https://b", LinkOpeningOption.BROWSER, "Title"),
            LinkMapper.toDomain(LinkDTO("https://b", LinkOpeneningOptionDTO.BROWSER, "Title")),
        )
    }

    @Test
    fun infoViewMapsImageAndOnlyThePresentActions() {
        val mapper = InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper()))
        // Only one action is given, so the mapped view's secondaryAction must stay null rather
        // than become an empty action.
        val view = mapper.toDomain(
            InfoViewDTO(image, "Nothing here", null, InfoViewActionDTO("Retry", LinkDTO("app://content/home"))),
        )
        assertEquals(Image("https://img/1.png", true, null, 20, null), view.image)
        assertEquals("Retry", view.action.title)
        // The action's link gets the same WEBVIEW default as a bare LinkDTO.
        assertEquals(Link("app://content/home", LinkOpeningOption.WEBVIEW, null), view.action.link)
        assertNull(view.secondaryAction)
    }

    @Test
    fun priceMapsTypeCurrencyAndTheOptionalLoyaltyPrice() {
        // The texts are kept as the server formats them; the mapper is only checked for carrying
        // them over, not for formatting amounts.
        val dto = ArticlePriceDTO(
            amount = 299, amountText = "2,99", base = "1 kg 5,98", crossed = 399, crossedText = "3,99",
            discountPercent = 25, type = PriceType.DISCOUNT, currency = Currency.CZK, validityStart = null,
            validityEnd = null, depositFee = null, crateDepositFee = null, promotionText = "promo",
        )
        val price = ArticlePriceMapper.toDomain(dto)
        assertEquals(PriceTypeDomain.DISCOUNT, price.type)
        // The Currency enum value becomes its name as a plain string.
        assertEquals("CZK", price.currency)
        // The crossed-out price is taken from crossedText, not from the number 399.
        assertEquals("3,99", price.crossedPrice)
        // loyalty is left at its default here, and no loyalty price must appear.
        assertNull(price.loyaltyPrice)

        // copy changes only the loyalty part; its text and its showAsMainPrice flag must come
        // through mapping.
        val loyal = ArticlePriceMapper.toDomain(dto.copy(loyalty = LoyaltyPriceDTO(199, "1,99", "1 kg 3,98", "card", true)))
        assertEquals("1,99", loyal.loyaltyPrice!!.price)
        assertEquals(true, loyal.loyaltyPrice!!.showAsMainPrice)
    }

    @Test
    fun badgesMapEachListAndMissingListsStayEmpty() {
        // Only topLeft is given, and both copies of the same image are kept, not merged.
        val badges = BadgesMapper(ImageMapper()).toDomain(BadgesDTO(topLeft = listOf(image, image)))
        assertEquals(2, badges.topLeft.size)
        // Lists missing from the DTO map to empty lists, not null.
        assertEquals(emptyList<Image>(), badges.bottomLeft)
        assertEquals(emptyList<Image>(), badges.prices)
    }

    @Test
    fun availabilityKeepsMessageAndType() {
        val info = AvailabilityInfoMapper.toDomain(AvailabilityInfo("In 3 days", AvailabilityType.LEAD_TIME))
        assertEquals("In 3 days", info.text)
        // AvailabilityType maps to the AvailabilityType2 value of the same name.
        assertEquals(AvailabilityType2.LEAD_TIME, info.type)
    }

    @Test
    fun tabPageMapsEachTabAndKeepsAMissingTabListMissing() {
        val mapper = TabPageMapper(InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper())))
        val page = mapper.toDomain(
            TabPageDTO(
                "Offers",
                listOf(
                    TabItemDTO("This week", TabType.CONTENT_PAGE, "offers-week", null, null),
                    TabItemDTO("Drinks", TabType.ARTICLE_PAGE, null, null, "drinks"),
                ),
                null,
            ),
        )
        assertEquals("Offers", page.title)
        // A tab keeps its title, type and content id; the two trailing nulls stay null.
        assertEquals(TabEntry("This week", TabType.CONTENT_PAGE, "offers-week", null, null), page.tabs!![0])
        // The article tab's slug comes from the DTO's last field.
        assertEquals("drinks", page.tabs!![1].slug)
        assertNull(page.pageInfo)

        // A page without tabs keeps tabs null rather than empty, and its info view carries the
        // page's title.
        val empty = mapper.toDomain(TabPageDTO("Empty", null, InfoViewDTO(image, "Nothing yet", null, null)))
        assertNull(empty.tabs)
        assertEquals("Nothing yet", empty.pageInfo!!.title)
    }
}
