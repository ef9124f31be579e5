package digital.riag.appsolution.shoppinglist.presentation.search

import android.os.Bundle

import app.shared.core.base.BaseActivity
import app.shared.core.base.analytics.AnalyticsTracker
import app.shared.core.shopping.presentation.search.SearchFragment

class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.f()

        // The same tag string must be used for lookup and for showing. This reuses a fragment
        // restored after recreation instead of adding a second one.
        val fragment = findFragment("SeachFragment") as SearchFragment?
            ?: SearchFragment.newInstance()
        showFragment(fragment, "SeachFragment")
        AnalyticsTracker.trackScreen("shoppinglistsearch", "shoppinglistsearch")
    }

}
