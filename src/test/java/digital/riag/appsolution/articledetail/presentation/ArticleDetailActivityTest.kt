package digital.riag.appsolution.articledetail.presentation

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.StandInApplication
import com.google.android.material.badge.BadgeDrawable
import cz.penny.app.R
import info.body.Article
import info.body.ArticleBadges
import info.body.ArticlePrice
import info.body.AvailabilityInfo2
import info.body.AvailabilityType2
import info.body.Image
import info.body.LabelSet
import info.body.PriceTypeDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An article's detail, opened with the list article, shows the backend's detail and steps its quantity on the shopping list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ArticleDetailActivityTest {
    /**
     * The application doubles as the AppComponentOwner, which is how onList() reaches the app
     * graph.
     */
    private val context = ApplicationProvider.getApplicationContext<StandInApplication>()

    /**
     * JUnit runs this even when a test's assertion fails, so the backend is stopped after every
     * test.
     */
    @After
    fun stop() = StandInApplication.backend.stop()

    /**
     * Only the sku, badges and availability vary, and the other fields are fixed. The price is
     * "1,29" in "EUR", per "1 Stk".
     */
    private fun listArticle(sku: String, badges: ArticleBadges? = null, availability: AvailabilityInfo2? = null) = Article(
        "Milch", null, sku, null, "1 Stk", null,
        ArticlePrice("1,29", null, null, null, PriceTypeDomain.values().first(), "EUR", null, null, null, null, null, null),
        badges, null, null, 1, null, null, 1, "", 0, 0, null, null, availability, true, LabelSet(), LabelSet(), null, 1f, null, null,
    )

    /**
     * The key "ARTICLE" is the one the activity reads its article from; the parceled test uses the
     * same key.
     */
    private fun open(sku: String) = open(Intent(context, ArticleDetailActivity::class.java).putExtra("ARTICLE", listArticle(sku).toDetails()))

    /**
     * setup() drives the activity through create, start, resume and visible, so its Compose
     * content exists when this returns.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()

    /**
     * Depth-first over the view tree; the first RootForTest in child order wins, and null means no
     * Compose content was found.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) }
    }

    /**
     * Pre-order: a node's own texts come before its children's, so the list follows the screen's
     * tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun ArticleDetailActivity.texts(): List<String> {
        window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(it.width, 1), maxOf(it.height, 1), android.graphics.Bitmap.Config.ARGB_8888))) } // a frame first: Compose lays out new lazy items when drawn
        // An empty list comes back when no Compose root exists yet.
        return root(window.decorView)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, about 5 s plus idling. On timeout it returns
     * silently, so the following assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 250) {
            // Pushes state written outside composition to the recomposer; without this, changes
            // from the DAO or the backend may not reach the screen.
            Snapshot.sendApplyNotifications()
            // Runs every task queued on the paused main looper, including recomposition and
            // collected flows.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Taps the button that shows this text. */
    private fun ArticleDetailActivity.click(text: String) {
        // The node itself is tested before its children, so the outermost clickable node whose
        // subtree shows the text is chosen.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)) node
            else node.children.firstNotNullOfOrNull(::find)
        // Each `!!` turns a missing Compose root, node or action into an exception that fails the
        // test.
        find(root(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The badge drawable is stored as a tag on the toolbar. A missing or hidden badge counts as 0.
     */
    private fun ArticleDetailActivity.badge() = (requireViewById<Toolbar>(R.id.toolbar).getTag(R.id.top_nav_item_0) as BadgeDrawable?)
        ?.takeIf { it.isVisible }?.number ?: 0

    /**
     * first() takes the table's current contents, as (sku, quantity) pairs.
     */
    private fun onList() = runBlocking {
        (context as AppComponentOwner).appGraph.shoppingListDao.observeItems().first().map { it.sku to it.quantity }
    }

    @Test
    fun showsTheDetailAndItsQuantityGoesOnAndOffTheShoppingList() {
        val activity = open("1001")
        settle { "Add to shopping list" in activity.texts() }
        // An exact list, so both the order and the absence of any quantity stepper are checked.
        assertEquals(listOf("Vollmilch 3,5%", "Alpenhof", "1,29  1 Stk", "Frische Vollmilch", "Add to shopping list", "Beschreibung"), activity.texts())

        activity.click("Add to shopping list")
        settle { "1 on the shopping list" in activity.texts() }
        activity.click("+")
        // Text and badge update separately, so it waits for both. The badge stays 1 at quantity 2.
        settle { "2 on the shopping list" in activity.texts() && activity.badge() == 1 }
        assertEquals(listOf("1001" to 2), onList())
        assertEquals(1, activity.badge())

        activity.click("−")
        settle { "1 on the shopping list" in activity.texts() }
        // At quantity 1 a further step down removes the entry, and the add button comes back.
        activity.click("−")
        settle { "Add to shopping list" in activity.texts() && activity.badge() == 0 }
        assertEquals(emptyList<Any>(), onList())
        assertEquals(0, activity.badge())
    }

    /** A list article's badges and availability note go through a Parcel, as an intent to another screen does. */
    @Test
    fun anArticleWithBadgesAndAnAvailabilityNoteOpensFromAParceledIntent() {
        // One badge image and a LEAD_TIME availability note, the fields the parcel round trip must
        // carry.
        val badges = ArticleBadges(listOf(Image("https://img/bio.png", false, "Bio", 40, null)), emptyList(), emptyList())
        val article = listArticle("1001", badges, AvailabilityInfo2("Bald wieder da", AvailabilityType2.LEAD_TIME))
        val parcel = Parcel.obtain()
        Intent(context, ArticleDetailActivity::class.java).putExtra("ARTICLE", article.toDetails()).writeToParcel(parcel, 0)
        // Reading starts where writing ended, so the position is reset to the start first.
        parcel.setDataPosition(0)
        val activity = open(Intent.CREATOR.createFromParcel(parcel))
        settle { "Add to shopping list" in activity.texts() }
        assertTrue("Vollmilch 3,5%" in activity.texts())
    }

    @Test
    fun anArticleTheBackendDoesNotKnowShowsTheLoadingError() {
        val activity = open("no-such-sku")
        // Waits for any text, since the error replaces the loading state.
        settle { activity.texts().isNotEmpty() }
        assertTrue(activity.texts().contains("The article could not be loaded."))
    }
}
