/*
 * Tests ArticleRepository and MyProductsRepository against in-memory API objects that return fixed
 * results and record each call's name and arguments in `calls`. Each test can then assert both the
 * model the repository returns and exactly what reached the API. The head test checks how
 * ArticlePageResponseDTO maps into ArticlePageModel. The list test checks how sort, facets, page
 * and term travel into `articles`, and the search test checks the layout fallback. JUnit builds a
 * new instance of the class for each test, so `calls` starts empty every time.
 */
package app.articles2

import api.article.ArticlePageApi
import api.article.MyProductsApi
import app.cart2.CartStateHolder
import app.error.AppException
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import data.mapper.SubtitlesMapper
import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.request.FacetRequestDTO
import digital.riag.appsolution.models.response.ArticleDTO
import digital.riag.appsolution.models.response.ArticleLayoutDTO
import digital.riag.appsolution.models.response.ArticlePageResponseDTO
import digital.riag.appsolution.models.response.DisplayOptionsDTO
import digital.riag.appsolution.models.response.SearchHeadDTO
import digital.riag.appsolution.models.response.SortingOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.ArticleLayout
import model.ArticlePageModel
import model.ArticleSearchResult
import org.junit.Assert.assertEquals
import org.junit.Test
import page.ArticlePageResponseMapper
import result.ApiResult
import result.ApiSuccess

class ArticleRepositoryTest {
    /**
     * Each entry is the call name followed by its arguments in order. The assertions compare whole
     * lists, so argument order and nulls both count.
     */
    private val calls = mutableListOf<List<Any?>>()

    private val api = object : ArticlePageApi {
        // The 7 comes back unchanged in ArticleSearchResult, and the null second value is what the
        // search test expects to become ArticleLayout.LIST.
        override suspend fun searchHead(term: String?, storeId: String?): ApiResult<AppException, SearchHeadDTO> =
            ApiSuccess(SearchHeadDTO(7, null)).also { calls += listOf("searchHead", term) }

        // `head` is declared below `api`, but it is only read when this suspend function runs, by
        // which point the field is set.
        override suspend fun articlePageHead(slug: String?, codename: String?, timeSlotId: String?, articleRequest: ArticleRequestDTO) =
            ApiSuccess(head).also { calls += listOf("head", slug, codename, articleRequest) }

        override suspend fun articles(slug: String?, codename: String?, page: Int, pageSize: Int, sortBy: String?, term: String?, timeSlotId: String?, articleRequest: ArticleRequestDTO?): ApiResult<AppException, List<ArticleDTO>> =
            ApiSuccess(emptyList<ArticleDTO>()).also { calls += listOf("articles", slug, codename, page, pageSize, sortBy, term, articleRequest) }
    }

    /**
     * Mapped field by field in the first test: "Drinks" and 30 keep their places, GRID becomes
     * ArticleLayout.GRID, true and 3 pass through, and the sorting list is kept in its order.
     */
    private val head = ArticlePageResponseDTO(
        "Drinks", 30, DisplayOptionsDTO(true, 3, ArticleLayoutDTO.GRID, listOf(SortingOption.PRICE_ASC, SortingOption.NAME_ASC))
    )
    private val mapper = ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper())
    /**
     * A new CartStateHolder with nothing in it, so the expected page model carries the two empty
     * lists.
     */
    private val repository = ArticleRepository(api, mapper, ArticlePageResponseMapper(), CartStateHolder())

    @Test
    fun categoryHeadIsMappedIntoThePageModel() = runBlocking {
        val page = repository.fetchArticlePage("drinks", "summer", ArticleRequestDTO(emptyList()))

        assertEquals(
            ApiSuccess(ArticlePageModel("Drinks", 30, ArticleLayout.GRID, true, 3, listOf(SortingOption.PRICE_ASC, SortingOption.NAME_ASC), emptyList(), emptyList())),
            page
        )
        // ArticleRequestDTO(emptyList()) equals ArticleRequestDTO(emptyList(), null), so the
        // request reaches the API unchanged, with its second value at its default.
        assertEquals(listOf("head", "drinks", "summer", ArticleRequestDTO(emptyList(), null)), calls.single())
    }

    @Test
    fun sortFacetsAndPageReachTheArticlesRequest() = runBlocking {
        val facets = listOf(FacetRequestDTO("brand", listOf("A", "B")))
        // The page size is not passed here, yet 24 is asserted, so 24 is the repository's default
        // page size.
        repository.articleList("drinks", "summer", null, "PRICE_ASC", ArticleRequestDTO(facets), 2).first()
        // A search asks by term alone, with no category.
        repository.articleList(searchArticleValue = "milk", page = 0).first()

        assertEquals(listOf("articles", "drinks", "summer", 2, 24, "PRICE_ASC", null, ArticleRequestDTO(facets, null)), calls[0])
        // With only a term given, slug, codename and sort all reach the API as null, and the
        // request is a new one with empty facets.
        assertEquals(listOf("articles", null, null, 0, 24, null, "milk", ArticleRequestDTO(emptyList(), null)), calls[1])
    }

    @Test
    fun searchHeadWithoutLayoutFallsBackToList() = runBlocking {
        assertEquals(ApiSuccess(ArticleSearchResult(7, ArticleLayout.LIST)), repository.fetchSearchResult("milk"))
    }

    @Test
    fun myProductsHeadIsAskedWithoutTimeSlot() = runBlocking {
        var asked: List<Any?>? = null
        val myProductsApi = object : MyProductsApi {
            override suspend fun myProductsArticles(page: Int, pageSize: Int, timeslotId: String?, sortBy: String, articleRequest: ArticleRequestDTO?) =
                ApiSuccess(emptyList<ArticleDTO>())

            override suspend fun myProductsHead(timeslotId: String?) =
                ApiSuccess(head).also { asked = listOf(timeslotId) }
        }
        // Only the head is fetched; myProductsArticles is implemented but never asserted on.
        val page = MyProductsRepository(myProductsApi, mapper, ArticlePageResponseMapper(), CartStateHolder()).fetchMyProductsPage()

        assertEquals("Drinks", ((page as ApiSuccess).value as ArticlePageModel).title)
        // A one-element list holding null proves the head was asked exactly once and with no
        // timeslot.
        assertEquals(listOf(null), asked)
    }
}
