/*
 * Runs ProductListViewModel end to end against a local BackendServer and an AppGraph built on the
 * real application. The test first shows the logged-out state, then logs in through the graph's
 * own login API and flips the account flag. It waits for the view model's Success state and checks
 * the articles it lists. The server is started when the instance is built and stopped after each
 * test.
 */
package app.filter.ui

import androidx.test.core.app.ApplicationProvider
import app.articles.LoggedOutState
import app.articles.Success
import app.articles2.MyProductsRepository
import backend.BackendServer
import data.mapper.ArticleDtoMapper
import data.mapper.ArticlePriceMapper
import data.mapper.AvailabilityInfoMapper
import data.mapper.BadgesMapper
import data.mapper.ImageMapper
import data.mapper.SubtitlesMapper
import digital.riag.appsolution.MainApplication
import digital.riag.appsolution.models.request.CredentialsDTO
import di.AppGraph
import info.body.Article
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import page.ArticlePageResponseMapper
import paging.ArticlePagingState
import result.ApiSuccess

/** My products: logged out the list says so; once logged in it lists the customer's products from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductListViewModelTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    /**
     * The server starts when the instance is constructed, which JUnit does once per test, and
     * tearDown stops it.
     */
    private val server = BackendServer.start()

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to 10 seconds, idling the main looper each round so posted work runs. The last
     * assertTrue makes a timeout fail the test instead of letting it pass silently.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(until())
    }

    @Test
    fun loggedOutShowsSoAndLoggedInListsMyProducts() {
        // The app is pointed at the server's URL before AppGraph is built.
        BackendServer.pointApp(app, server.baseUrl())
        val graph = AppGraph(app)
        val mapper = ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper())
        val viewModel = ProductListViewModel(
            MyProductsRepository(graph.network.myProductsApi, mapper, ArticlePageResponseMapper(), graph.cartState),
            graph.accountStore, graph.shoppingListRepository, graph.cartState, graph.referenceHolder, app,
        )
        viewModel.reloadArticles(false)
        // With no one logged in, the reload ends in LoggedOutState rather than in an error.
        settle { viewModel.successState.value == LoggedOutState.INSTANCE }

        assertTrue(runBlocking { graph.network.loginApi.login(CredentialsDTO("anna@example.com", "apfel123")) } is ApiSuccess)
        // The view model watches this flag; setting it to true is what the test expects to start
        // the reload that reaches Success.
        graph.accountStore.loggedIn.value = true
        settle { viewModel.successState.value is Success }
        val articles = (viewModel.contentStateAlias.value as ArticlePagingState).articles as List<Article>
        // The skus come back in the order the server returns them.
        assertEquals(listOf("1003", "2001", "3001"), articles.map { it.sku })
    }
}
