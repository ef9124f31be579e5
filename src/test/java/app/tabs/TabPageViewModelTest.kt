/*
 * Drives TabPageViewModel against a running BackendServer through the app's own NetworkGraph and
 * TabPageMapper. The test loads the "offers" page, then refreshes it, then loads it again after
 * the server has stopped. Loading does not finish on the test thread, so settled pumps the main
 * looper until the view model leaves its loading state and hands back a TabState.
 */
package app.tabs

import androidx.test.core.app.ApplicationProvider
import account.AccountStore
import app.error.AppException
import backend.BackendServer
import data.mapper.ImageMapper
import di.NetworkGraph
import data.mapper.InfoViewActionMapper
import data.mapper.InfoViewMapper
import data.mapper.LinkMapper
import digital.riag.appsolution.MainApplication
import mapper.TabPageMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pushservice.ExponeaPush

/** The tab page screen's view model loads the stand-in's tab page; refresh counts, a failure shows. */
@RunWith(RobolectricTestRunner::class)
class TabPageViewModelTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start()

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms each round, while
     * state is LoadingState or the loading flag is true. At the deadline it returns whatever state
     * holds, and the cast fails if that is not a TabState.
     */
    private fun TabPageViewModel.settled(): TabState {
        val deadline = System.currentTimeMillis() + 10_000
        while ((state.value is LoadingState || loading.value == true) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return state.value as TabState
    }

    @Test
    fun loadsTheTabsAndRefreshes() {
        BackendServer.pointApp(app, server.baseUrl())
        val viewModel = TabPageViewModel(NetworkGraph(app, AccountStore(app), ExponeaPush(app)).tabPageApi, TabPageMapper(InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper()))))

        viewModel.loadTabPage("offers", false)
        val page = viewModel.settled() as SuccessState
        assertEquals("Angebote", page.tabPage.title)
        // The tab titles must arrive in the order the server sends them, and the first tab's
        // contentId must be "home".
        assertEquals(listOf("Start", "Bio", "Konto", "Prospekt"), page.tabPage.tabs!!.map { it.title })
        assertEquals("home", page.tabPage.tabs!![0].contentId)

        // The second argument marks a refresh; after one refresh the SuccessState's refreshCount
        // is expected to be 1.
        viewModel.loadTabPage("offers", true)
        assertEquals(1, (viewModel.settled() as SuccessState).refreshCount)

        server.stop()
        // With the server stopped, the same load is expected to settle in ErrorState with an
        // AppException.
        viewModel.loadTabPage("offers", false)
        assertTrue((viewModel.settled() as ErrorState).exception is AppException)
    }
}
