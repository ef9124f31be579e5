/*
 * Hides the action bar, shows a ShoppingListFragment under a fixed tag and records a screen view
 * for the shopping list search.
 */
package digital.riag.appsolution.shoppinglist.presentation.search

import android.os.Bundle

import app.base.BaseActivity
import shoppinglist.fragment.ShoppingListFragment
import tracking.trackScreen

class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // A fragment already registered under this tag is reused, so no second instance is
        // created.
        val fragment = supportFragmentManager.findFragmentByTag("SeachFragment") as ShoppingListFragment?
            ?: ShoppingListFragment()
        showFragment(fragment, "SeachFragment")
        trackScreen("shoppinglistsearch", "shoppinglistsearch", emptyList())
    }

}
