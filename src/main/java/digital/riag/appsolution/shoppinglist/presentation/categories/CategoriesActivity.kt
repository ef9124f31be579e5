/*
 * Shows the shopping-list category menu with an up arrow. After recreation it reuses a
 * CategoryMenuFragment already registered under the same tag instead of making a new one, and it
 * records the categories screen view.
 */
package digital.riag.appsolution.shoppinglist.presentation.categories

import android.os.Bundle
import app.base.BaseActivity
import shoppinglist.ui.CategoryMenuFragment
import tracking.trackScreen

internal class CategoriesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val fragment = supportFragmentManager.findFragmentByTag("CategoriesFragment") as CategoryMenuFragment?
            ?: CategoryMenuFragment()

        showFragment(fragment, "CategoriesFragment")
        trackScreen("shoppinglist:categories", "shoppinglist", emptyList())
    }

    companion object {

        private const val DEFAULT_INT = 0
    }
}
