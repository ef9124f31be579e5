package digital.riag.appsolution.contentpage.presentation

import account.AccountStore
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.content2.ContentItem
import app.page.mapper.ContentPageMapper
import backend.BackendServer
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
import di.NetworkGraph
import digital.riag.appsolution.MainApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pushservice.ExponeaPush
import result.ApiSuccess

/** The stand-in's home page, as the content API gives it and the page mapper maps it, shows its widgets in order. */
@RunWith(RobolectricTestRunner::class)
class ContentPageSuccessScreenTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start()
    private val mapper = ContentPageMapper(
        ImageMapper(),
        ArticleDtoMapper(ImageMapper(), ArticlePriceMapper(), BadgesMapper(ImageMapper()), SubtitlesMapper(), AvailabilityInfoMapper()),
        BannerMapper(ImageMapper()),
        InfoViewMapper(ImageMapper(), InfoViewActionMapper(LinkMapper())),
        LinkMapper(),
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun homePageShowsItsWidgets() {
        BackendServer.pointApp(app, server.baseUrl())
        // A graph made after the app is pointed at the stand-in (the app's own is made at its start).
        val contentApi = NetworkGraph(app, AccountStore(app), ExponeaPush(app)).contentApi
        val dto = (runBlocking { contentApi.getContent("home") } as ApiSuccess).value
        @Suppress("UNCHECKED_CAST")
        val items = mapper.toContentPage(dto, false).items as List<ContentItem>

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContentPageSuccessScreen(
                items, false, false, false, false, null, null, {}, { _, _ -> }, { _, _ -> }, { _, _ -> }, {},
                {}, {}, {}, {}, {}, { _, _ -> },
            )
        }
        ShadowLooper.idleMainLooper()

        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // A logged-out visitor: the logged-in headline is not on the page, the login menu item is.
        assertEquals(listOf("Willkommen", "Angebote der Woche aus der Bio-Auswahl."), texts.take(2))
        assertEquals("Anmelden", texts.last())
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
