package digital.riag.appsolution

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.penny.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        val resolved = context.packageManager.resolveActivity(launcher, 0)!!
        assertEquals(MainActivity::class.java.name, resolved.activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()

        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)!!
        val tabs = context.resources.getStringArray(R.array.bottom_nav_items)
        assertEquals(tabs.size, nav.menu.size())
        assertEquals(R.id.bottom_nav_item_0, nav.selectedItemId)
        nav.selectedItemId = R.id.bottom_nav_item_3
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
    }
}
