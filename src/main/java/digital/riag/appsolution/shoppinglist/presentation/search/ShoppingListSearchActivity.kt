package digital.riag.appsolution.shoppinglist.presentation.search

import android.os.Bundle
import app.base.BaseActivity
import shoppinglist.fragment.ShoppingListFragment
import tracking.trackScreen

class ShoppingListSearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search screen draws its own back arrow and field, so the app bar is hidden.
        supportActionBar?.hide()
        // A fragment restored under this tag is reused after recreation.
        val searchFragment =
            supportFragmentManager.findFragmentByTag("SearchFragment") as ShoppingListFragment?
                ?: ShoppingListFragment()
        showFragment(searchFragment, "SearchFragment")
        // Tracked on every onCreate, including recreation.
        trackScreen("shoppinglist:search", "shoppinglist", emptyList())
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
