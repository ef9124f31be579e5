package app.ui4

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.navigation.ArticleCategoriesPage
import app.navigation.ArticlePage
import app.navigation.BadgeProvider
import app.navigation.ContentPage
import app.navigation.NavigationPage
import app.navigation.TabPage
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import cz.penny.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pages.NavigationPageFactory

/**
 * The toolbar's page links (top_nav_menu, one item per entry of top_nav_items) with the badge
 * count of each page, and their navigation. The badges are kept as toolbar tags under the item
 * ids, so a rebuilt menu gets the same badges back.
 */
@androidx.annotation.OptIn(markerClass = [ExperimentalBadgeUtils::class])
object NavMenus {
    private val itemIds = intArrayOf(R.id.top_nav_item_0, R.id.top_nav_item_1)

    /**
     * Inflates the links into [menu]. With [startCollecting] it drops the toolbar's old badges and
     * returns the job that keeps each page's badge count; without, it puts the kept badges on the
     * new menu. An activity started with HIDE_MENU gets no links.
     */
    fun setupBadgeMenu(
        activity: AppCompatActivity,
        menu: Menu,
        badgeProvider: BadgeProvider,
        startCollecting: Boolean,
    ): Job? {
        if (activity.intent.getBooleanExtra("HIDE_MENU", false)) return null
        activity.menuInflater.inflate(R.menu.top_nav_menu, menu)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        if (!startCollecting) {
            itemIds.forEach { id -> (toolbar.getTag(id) as? BadgeDrawable)?.let { attach(it, toolbar, id) } }
            return null
        }
        clearBadgeMenu(activity, toolbar)
        val pages = activity.resources.getStringArray(R.array.top_nav_items)
        return activity.lifecycleScope.launch {
            pages.take(itemIds.size).forEachIndexed { index, name ->
                val counts = NavigationPageFactory.createPage(name).getBadge(badgeProvider) ?: return@forEachIndexed
                launch {
                    counts.collect { count ->
                        val badge = toolbar.getTag(itemIds[index]) as? BadgeDrawable
                            ?: BadgeDrawable.create(activity).also {
                                toolbar.setTag(itemIds[index], it)
                                attach(it, toolbar, itemIds[index])
                            }
                        badge.number = count
                        badge.isVisible = count > 0
                    }
                }
            }
        }
    }

    /** Takes the badges off the toolbar. */
    fun clearBadgeMenu(activity: AppCompatActivity, toolbar: Toolbar) {
        itemIds.forEach { id ->
            (toolbar.getTag(id) as? BadgeDrawable)?.let { BadgeUtils.detachBadgeDrawable(it, toolbar, id) }
            toolbar.setTag(id, null)
        }
    }

    /** Opens the page of a link; false for any other item. */
    @JvmStatic
    fun handleMenuItem(activity: AppCompatActivity, item: MenuItem): Boolean {
        val index = itemIds.indexOf(item.itemId)
        if (index < 0) return false
        val pages = activity.resources.getStringArray(R.array.top_nav_items)
        navigateTo(activity, NavigationPageFactory.createPage(pages.getOrElse(index) { "" }))
        return true
    }

    /** Starts the screen that shows [page] on its own, with the page's codename. */
    private fun navigateTo(activity: AppCompatActivity, page: NavigationPage) {
        val screen = when (page.name) {
            "storefinder" -> "digital.riag.appsolution.storefinder.ui.StoreFinderActivity"
            "shoppinglist" -> "digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity"
            "myproducts" -> "digital.riag.appsolution.articlepage.presentation.myproducts.MyProductsActivity"
            else -> when (page.pageName) {
                "shoppingcart" -> "digital.riag.appsolution.shoppingcart.ui.ShoppingCartActivity"
                "tabpage" -> "digital.riag.appsolution.tabpage.presentation.TabPageActivity"
                "articlepage" -> "digital.riag.appsolution.articlepage.presentation.articlepage.ArticlePageActivity"
                else -> "digital.riag.appsolution.contentpage.presentation.ContentPageActivity"
            }
        }
        // Content, tab, article and categories pages get their codename under CODENAME.
        val codename = when (page) {
            is ContentPage -> page.codename
            is TabPage -> page.codename
            is ArticlePage -> page.codename
            is ArticleCategoriesPage -> page.codename
            else -> null
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW).setClassName(activity.packageName, screen).putExtra("CODENAME", codename))
    }

    private fun attach(badge: BadgeDrawable, toolbar: Toolbar, id: Int) {
        BadgeUtils.attachBadgeDrawable(badge, toolbar, id)
    }
}
