package menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import app.navigation.BadgeProvider
import app.ui4.NavMenus

/**
 * Written for this build (the tree names it only): gives a secondary screen's toolbar the page
 * links with their badge counts, as the main screen's toolbar has them. screen names the page
 * shown (for tracking), or null.
 */
fun setupToolbarBadges(activity: AppCompatActivity, badgeProvider: BadgeProvider, screen: Any?) {
    activity.addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            NavMenus.setupBadgeMenu(activity, menu, badgeProvider, true)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = NavMenus.handleMenuItem(activity, menuItem)
    }, activity)
}
