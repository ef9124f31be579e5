package digital.riag.appsolution.tabpage.presentation

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.article.ArticlePageFragment
import app.article2.ContentPageFragment
import app.webview.WebViewFragment
import backend.StandInApplication
import com.google.android.material.tabs.TabLayout
import cz.penny.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tab page opened by its codename shows the stand-in's tabs, each tab's kind of page in the pager as it is selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TabPageActivityTest {
    @After
    fun stop() = StandInApplication.backend.stop()

    @Test
    fun showsEachKindOfTab() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TabPageActivity::class.java).putExtra("CODENAME", "offers")
        val controller = Robolectric.buildActivity(TabPageActivity::class.java, intent).setup()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tabs.tabCount > 0) break
            Thread.sleep(20)
        }

        assertEquals(listOf("Start", "Bio", "Konto", "Prospekt"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Angebote", activity.title)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        val pages = activity.supportFragmentManager.findFragmentByTag("TabPageFragment")!!.childFragmentManager
        // The selected tab's page is the resumed one: content, article list, content, web page.
        val shown = (0 until tabs.tabCount).map { position ->
            pager.setCurrentItem(position, false)
            shadowOf(Looper.getMainLooper()).idle()
            pages.fragments.single { it.isResumed }.javaClass
        }
        assertEquals(listOf(ContentPageFragment::class.java, ArticlePageFragment::class.java, ContentPageFragment::class.java, WebViewFragment::class.java), shown)
        // Closed as the user leaves it, so its page loading does not run on into the next test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
