package app.article

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.articles.AddToListCoroutine
import app.articles.Success
import app.articles.ArticleListViewModel as BaseListViewModel
import app.articles.SuccessState
import digital.riag.appsolution.models.request.ArticleRequestDTO
import digital.riag.appsolution.models.request.FacetRequestDTO
import app.articles.loadArticles
import app.articles2.ArticleRepository
import backend.BackendServer
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import data.mapper.SubtitlesMapper
import digital.riag.appsolution.MainApplication
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import di.AppGraph
import info.body.Article
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import page.ArticlePageResponseMapper
import paging.ArticlePagingState

/** A category's article list from the stand-in: its head and pages, the end of paging, a new sort, and the shopping list's quantities (the cart is off). */
@RunWith(RobolectricTestRunner::class)
class ArticleListViewModelTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start()
    private val graph by lazy { BackendServer.pointApp(app, server.baseUrl()); AppGraph(app) }
    private val viewModel by lazy {
        val mapper = ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper())
        ArticleListViewModel(
            ArticleRepository(graph.network.articlePageApi, mapper, ArticlePageResponseMapper(), graph.cartState),
            graph.shoppingListRepository, graph.cartState, graph.referenceHolder, app, "milch", "milch",
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun paging() = viewModel.contentStateAlias.value as ArticlePagingState
    private fun shown() = (paging().articles as List<Article>).map { it.sku to it.shoppingListQuantity }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("not settled: ${viewModel.successState.value} ${paging()}", until())
    }

    @Test
    fun aCategoryListsItsArticlesUntilTheLastPageAndResorts() {
        viewModel.reloadArticles(false)
        settle { viewModel.successState.value is Success && !paging().isLoading }
        assertEquals("Milch & Milchprodukte", (viewModel.successState.value as Success).title)
        // The first offered sort order is taken when none is chosen.
        assertEquals("RELEVANCE", viewModel.activeFilterFlow.value)
        assertEquals(listOf("1001" to 0, "1002" to 0, "1003" to 0), shown())
        assertFalse(paging().endReached)

        // The next page is empty: paging ends there and the list stays as it was.
        viewModel.viewModelScope.launch { viewModel.loadArticles() }
        settle { paging().endReached }
        assertEquals(listOf("1001", "1002", "1003"), shown().map { it.first })

        // A filter narrows the list: the brand facet goes into the request and the head counts again.
        viewModel.articleRequest = ArticleRequestDTO(listOf(FacetRequestDTO("brand", listOf("Grünfeld"))))
        viewModel.reloadArticles(true)
        settle { shown().map { it.first } == listOf("1003") }

        BaseListViewModel.resetFilters(viewModel)
        settle { (viewModel.errorFlow.value as? SuccessState)?.total == 3 }
        viewModel.activeFilterFlow.value = "PRICE_DESC"
        viewModel.reloadArticles(true)
        settle { shown().map { it.first } == listOf("1003", "1001", "1002") }

        // With the cart off, a stepper writes the shopping list and the list shows its quantity.
        val milk = (paging().articles as List<Article>).first { it.sku == "1001" }
        viewModel.viewModelScope.launch { AddToListCoroutine(viewModel.shoppingListRepo, milk, "Milch", QuantityUpdate.Increase).run() }
        settle { shown().contains("1001" to 1) }
    }
}
