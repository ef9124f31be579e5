/*
 * Launches MainActivity under Robolectric with backend.StandInApplication as the application,
 * whose backend is stopped after each test. The tests cover the launcher entry and the tab set-up,
 * the toolbar's up arrow around the article filter, and back navigation between tabs. Each builds
 * the activity through setup(), so it is created, started and resumed before any check.
 */
package digital.riag.appsolution

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.penny.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The stand-in serves the tabs' pages, so no call of the app fails in this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = backend.StandInApplication::class)
class MainActivityTest {
    @org.junit.After
    fun stop() = backend.StandInApplication.backend.stop()

    @Test
    fun launcherStartsMainActivityWithTheConfiguredTabs() {
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The manifest's launcher entry for this package must resolve to MainActivity.
        val resolved = context.packageManager.resolveActivity(launcher, 0)!!
        assertEquals(MainActivity::class.java.name, resolved.activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()

        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)!!
        val tabs = context.resources.getStringArray(R.array.bottom_nav_items)
        // The bottom menu holds one item per entry of the bottom_nav_items array, and the first
        // item starts selected.
        assertEquals(tabs.size, nav.menu.size())
        assertEquals(R.id.bottom_nav_item_0, nav.selectedItemId)
        // Selecting the fourth item must move the pager to page 3, so menu items and pages stay in
        // step.
        nav.selectedItemId = R.id.bottom_nav_item_3
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
    }

    @Test
    fun theToolbarComesBackWhenTheArticleFilterCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // True while the action bar shows the up arrow.
        val homeAsUp = { activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0 }

        // An article list on the main screen, as an article tab holds it; its Filter opens the filter.
        val list = app.article.ArticlePageFragment().apply { arguments = android.os.Bundle().apply { putString("ARG_SLUG", "milch"); putString("CODENAME", "milch") } }
        activity.supportFragmentManager.beginTransaction().add(list, null).commitNow()
        list.refresh()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(homeAsUp())

        // Back closes the filter: the back stack must be empty again and the up arrow gone.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(homeAsUp())
    }

    @Test
    fun backOnAnotherTabSelectsTheDefaultTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)!!
        nav.selectedItemId = R.id.bottom_nav_item_3
        // Back on a tab other than the first is expected to select the first tab and move the
        // pager back to page 0.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.bottom_nav_item_0, nav.selectedItemId)
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
    }
}
