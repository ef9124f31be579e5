/*
 * Exercises the article search view model's delay before searching, its paging and its empty
 * results. The article api here serves a 30-article list and records every call in asked. The view
 * model is wired with a real ArticleRepository and mapper, a shopping list repository over an
 * in-memory Room database, and a config use case whose config call always fails. Tests move time
 * by idling Robolectric's main looper for given milliseconds, which is how they reach the 400 ms
 * after a term at which it is searched. Pages arrive on other threads, so awaitArticles sleeps
 * between idles.
 */
package app.search

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.article.ArticlePageApi
import app.articles2.ArticleRepository
import app.cart2.CartStateHolder
import app.error.AppException
import app.error.CauseException
import app.shoppinglist.data.ShoppingListRepository
import app.state.ReferenceHolder
import app.storefinder.config.GetAppConfigUseCase
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.ArticleSearchMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ConfigMapper
import data.mapper.CoordinateMapper
import data.mapper.DistributeTypeMapper
import data.mapper.ForceUpdateMapper
import data.mapper.ImageMapper
import data.mapper.ShoppingListSubConfigMapper
import data.mapper.StoreFinderCountryMapper
import data.mapper.StoreFinderMapper
import data.mapper.SubtitlesMapper
import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb
import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.response.ArticleDTO
import digital.riag.appsolution.models.response.ArticlePriceDTO
import digital.riag.appsolution.models.response.BadgesDTO
import digital.riag.appsolution.models.response.Currency
import digital.riag.appsolution.models.response.PriceType
import digital.riag.appsolution.models.response.SearchHeadDTO
import info.body.Article
import model.ArticleLayout
import model.ArticleSearchResult
import network.ConfigApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.ArticlePagingState
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import shoppinglist.ShoppingListConverters
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class ArticleSearchViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each api call appends "head:term" or "page:term:page" here, so tests can assert exactly
     * which requests were made and in what order.
     */
    private val asked = mutableListOf<String>()
    // The stand-in's catalogue: 30 articles matching "milk", served 24 a page.
    private val milk = (1..30).map { article("milk-$it") }

    private val api = object : ArticlePageApi {
        override suspend fun searchHead(term: String?, storeId: String?): ApiResult<AppException, SearchHeadDTO> {
            asked += "head:$term"
            // Only "milk" reports matches; any other term gets a total of 0, which the view model
            // shows as no articles.
            return ApiSuccess(SearchHeadDTO(if (term == "milk") 30 else 0, null))
        }

        // Calling this throws and fails any test that reaches the page-head endpoint.
        override suspend fun articlePageHead(slug: String?, codename: String?, timeSlotId: String?, articleRequest: ArticleRequestDTO) = error("not asked")

        override suspend fun articles(slug: String?, codename: String?, page: Int, pageSize: Int, sortBy: String?, term: String?, timeSlotId: String?, articleRequest: ArticleRequestDTO?): ApiResult<AppException, List<ArticleDTO>> {
            asked += "page:$term:$page"
            // Pages are zero-based. With pageSize 24, page 0 is milk-1 to milk-24, page 1 drops 24
            // and returns milk-25 to milk-30, and page 2 drops 48, past the end, so it returns an
            // empty list.
            return ApiSuccess(milk.drop(page * pageSize).take(pageSize))
        }
    }

    private val appConfig = GetAppConfigUseCase(
        object : ConfigApi {
            // The config fetch always fails, so the view model runs without an app config.
            override suspend fun getConfig(appVersion: String?) = ApiFailure(CauseException(Throwable("offline")))
        },
        ConfigMapper(StoreFinderMapper(StoreFinderCountryMapper(CoordinateMapper())), ForceUpdateMapper(),
            DistributeTypeMapper(), ArticleSearchMapper(), ShoppingListSubConfigMapper()),
    )
    private val db = Room.inMemoryDatabaseBuilder(context, ShoppingListDb::class.java)
        .addTypeConverter(ShoppingListConverters()).build()
    private val mapper = ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper())
    private val viewModel = ArticleSearchViewModel(
        ArticleRepository(api, mapper, page.ArticlePageResponseMapper(), CartStateHolder()),
        ShoppingListRepository(db.shoppingListDao(), appConfig), CartStateHolder(), appConfig, ReferenceHolder(), context,
    )

    /**
     * Every article matches every other in all fields except its sku, so tests tell pages apart by
     * sku alone.
     */
    private fun article(sku: String) = ArticleDTO(
        sku, null, sku, null, "1 l", null,
        ArticlePriceDTO(99, "0,99", null, null, null, null, null, PriceType.ALL, Currency.EUR, null, null, null, null, null),
        null, BadgesDTO(), null, null, 1, null, null, 1, null, null, null, factorWeightDisplayer = 1f,
    )

    private fun idle(millis: Long) {
        // idleFor advances the main looper's clock by the given time and runs whatever falls due,
        // so search delays pass without real waiting; idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * The cast throws ClassCastException if pageState holds any other type.
     */
    private fun pages() = viewModel.pageState.value as ArticlePagingState

    /** Runs the main looper until the page state holds [count] articles (the list's query answers on its own thread). */
    private fun awaitArticles(count: Int) {
        repeat(300) {
            idle(0)
            // The count alone is not enough: the list must also have stopped loading, so a list
            // caught mid-load with the same size does not end the wait.
            if (pages().articles.size == count && !pages().isLoading) return
            Thread.sleep(10)
        }
        throw AssertionError("page state never held $count articles: ${pages().articles.size}")
    }

    private fun loadMore() {
        // Runs collectPage on the view model's own scope, whose main dispatcher is driven by the
        // looper idling.
        viewModel.viewModelScope.launch { collectPage(viewModel, "milk") }
    }

    @Test
    fun aTermIsSearchedOnlyAfterTheDelayAndOnlyTheLatestTerm() {
        idle(0)
        viewModel.onSearchTermChanged("mi")
        idle(200)
        viewModel.onSearchTermChanged("milk")
        // This is 399 ms after "milk" and 599 ms after "mi". Nothing has been asked: the second
        // term restarted the delay, and "mi" is never searched.
        idle(399)
        assertEquals(LoadingState.INSTANCE, viewModel.searchState.value)
        assertEquals(emptyList<String>(), asked)

        // At the 400th millisecond the search fires: one head call for the total of 30, then page
        // 0.
        idle(1)
        awaitArticles(24)
        assertEquals(listOf("head:milk", "page:milk:0"), asked)
        assertEquals(SuccessState(ArticleSearchResult(30, ArticleLayout.LIST), null), viewModel.searchState.value)
        assertEquals((1..24).map { "milk-$it" }, pages().articles.map { (it as Article).sku })
    }

    @Test
    fun pagingAppendsEachPageAndEndsAfterTheLastOne() {
        viewModel.onSearchTermChanged("milk")
        idle(400)
        awaitArticles(24)
        assertFalse(pages().endReached)

        loadMore()
        awaitArticles(30)
        assertEquals(milk.map { it.sku }, pages().articles.map { (it as Article).sku })
        // Page 1 brought 6 articles, fewer than a full page, yet endReached stays false; only the
        // empty page 2 sets it.
        assertFalse(pages().endReached)

        loadMore()
        // awaitArticles cannot be used because the count stays at 30, so this loop idles only
        // while endReached is still false.
        repeat(300) { if (!pages().endReached) { idle(0); Thread.sleep(10) } }
        assertEquals(30, pages().articles.size)
        assertTrue(pages().endReached)
        assertEquals(listOf("head:milk", "page:milk:0", "page:milk:1", "page:milk:2"), asked)
    }

    @Test
    fun aLoadMoreAskedAgainBeforeItsPageCameKeepsThatPage() {
        viewModel.onSearchTermChanged("milk")
        idle(400)
        awaitArticles(24)

        viewModel.loadNextPage("milk")
        // The second call comes before page 1 has returned. The list then equals the 30 skus
        // exactly, with none repeated, which shows page 1 was appended once.
        viewModel.loadNextPage("milk")
        repeat(300) { if (pages().articles.size < 30) { idle(0); Thread.sleep(10) } }
        assertEquals(milk.map { it.sku }, pages().articles.map { (it as Article).sku })
    }

    @Test
    fun aNewSearchStopsThePagesOfTheLastOne() {
        viewModel.onSearchTermChanged("milk")
        idle(400)
        awaitArticles(24)
        viewModel.loadNextPage("milk")
        awaitArticles(30)

        // Searching the same term again starts over from page 0, so the list drops back to 24.
        viewModel.onSearchTermChanged("milk")
        idle(400)
        awaitArticles(24)
        // A favourite changed maps the running searches' pages again.
        viewModel.favoritesManager.mutableState.value = listOf("milk-1")
        // Thirty rounds give the earlier search's remapping a chance to push its 30 articles back.
        // The list staying at 24 shows that only the new search's pages are mapped.
        repeat(30) { idle(0); Thread.sleep(10) }
        assertEquals(24, pages().articles.size)
    }

    @Test
    fun noMatchesShowNoArticlesAndABlankTermShowsNoResults() {
        viewModel.onSearchTermChanged("xyz")
        idle(400)
        assertEquals(NoArticlesState.INSTANCE, viewModel.searchState.value)

        viewModel.onSearchTermChanged("  ")
        idle(400)
        // A blank term gives SuccessState with no result and never reaches the api. "xyz" had a
        // total of 0, so no page was asked for it, and only its head call is recorded.
        assertEquals(SuccessState(null, null), viewModel.searchState.value)
        assertEquals(listOf("head:xyz"), asked)
    }
}
