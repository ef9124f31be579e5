package digital.riag.appsolution.shoppinglist.presentation.search

import android.os.Bundle
import app.base.BaseActivity
import shoppinglist.fragment.ShoppingListFragment
import tracking.trackScreen

class ShoppingListSearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.f()
        // A fragment restored under this tag is reused after recreation.
        val searchFragment =
            supportFragmentManager.findFragmentByTag("SearchFragment") as ShoppingListFragment?
                ?: ShoppingListFragment()
        showFragment(searchFragment, "SearchFragment")
        // Tracked on every onCreate, including recreation.
        trackScreen("shoppinglist:search", "shoppinglist", emptyList())
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
