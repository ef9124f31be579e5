/*
 * Drives a CartActionHandler bound to the ContentPageFragment of a ContentPageActivity opened on
 * "home". After each step it checks three things: the shopping list in the database, the number on
 * the toolbar's list badge, and the events Exponea recorded. Each step is followed by turns of the
 * main looper until the expected state shows, so the checks see the handler's asynchronous writes.
 */
package app.article2

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import app.main.ConsentManager
import backend.StandInApplication
import com.exponea.sdk.Exponea
import com.google.android.material.badge.BadgeDrawable
import cz.penny.app.R
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import digital.riag.appsolution.contentpage.presentation.ContentPageActivity
import info.body.Article
import info.body.ArticlePrice
import info.body.LabelSet
import info.body.PriceTypeDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushservice.ExponeaPush

/** With the cart off, a content page's quantity stepper handler writes the shopping list, the toolbar's list badge follows, and with consent putting the article on and taking it off are tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CartActionHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<StandInApplication>()

    /**
     * Stops the application's backend after each test.
     */
    @After
    fun stop() = StandInApplication.backend.stop()

    /**
     * Builds the same article every time, differing only in onList, the list quantity the handler
     * is told the article already has; each step passes the count the previous step left.
     */
    private fun milk(onList: Int) = Article(
        "Vollmilch 3,5%", "Alpenhof", "1001", null, "1 Stk", null,
        ArticlePrice("1,29", null, null, null, PriceTypeDomain.values().first(), "EUR", null, null, null, null, null, null),
        null, null, null, 1, null, null, 1, "", 0, onList, null, null, null, true, LabelSet(), LabelSet(), null, 1f, null, null,
    )

    /**
     * Returns the list's items as text and quantity pairs, taken from the first value of the DAO's
     * flow.
     */
    private fun onList() = runBlocking {
        (context as AppComponentOwner).appGraph.shoppingListDao.observeItems().first().map { it.text to it.quantity }
    }

    /**
     * Returns the number on the toolbar's list badge, or 0 when no badge is tagged on the toolbar
     * or the badge is hidden.
     */
    private fun ContentPageActivity.badge() = (requireViewById<Toolbar>(R.id.toolbar).getTag(R.id.top_nav_item_0) as BadgeDrawable?)
        ?.takeIf { it.isVisible }?.number ?: 0

    /**
     * Idles the main looper up to 250 times, sleeping 20 ms between rounds, and returns early once
     * done holds; it fails nothing when the rounds run out, so the assertions after it do the
     * failing.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun stepsGoToTheShoppingListAndZeroTakesTheArticleOff() {
        // "home" also appears in the tracked screen name content:home.
        val intent = Intent(context, ContentPageActivity::class.java).putExtra("CODENAME", "home")
        val activity = Robolectric.buildActivity(ContentPageActivity::class.java, intent).setup().get()
        val handler = CartActionHandler(activity.supportFragmentManager.findFragmentByTag("ContentPageFragment"), 0)
        // Consent is applied before the steps and the events recorded so far are cleared, so the
        // last assertion compares only the events the steps send.
        ConsentManager.applyPrivacyStatus(ConsentManager(context, ExponeaPush(context)), 1)
        Exponea.trackedEvents.clear()

        // With 0 on the list, an increase puts the article on the list; the badge turning to 1
        // shows that the write has gone through.
        handler.invoke(milk(0), QuantityUpdate.Increase)
        settle { activity.badge() == 1 }
        // The second increase raises the quantity to 2 while the badge stays at 1, so the badge
        // counts items, not their quantity.
        handler.invoke(milk(1), QuantityUpdate.Increase)
        settle { onList() == listOf("Vollmilch 3,5%" to 2) }
        assertEquals(listOf("Vollmilch 3,5%" to 2), onList())
        assertEquals(1, activity.badge())

        // The decreases step the quantity from 2 to 1, then from 1 to 0, which takes the item off
        // the list and hides the badge.
        handler.invoke(milk(2), QuantityUpdate.Decrease)
        settle { onList() == listOf("Vollmilch 3,5%" to 1) }
        handler.invoke(milk(1), QuantityUpdate.Decrease)
        settle { activity.badge() == 0 }
        assertEquals(emptyList<Any>(), onList())
        assertEquals(0, activity.badge())
        // Exactly two events are expected, each with the same properties: add_product from the
        // first increase and remove_product from the last decrease; the steps in between send
        // none.
        assertEquals(listOf("add_product", "remove_product").map { mapOf("screen" to "content:home", "section" to "content", "source" to "fromUserInput", "value1" to "Vollmilch 3,5%", "value2" to "1001") to it },
            Exponea.trackedEvents.map { it.properties to it.eventType })
    }
}
