/*
 * Opens the store finder. It sets the app bar title and shows a StoreFinderFragment tagged with
 * its class name, reusing one the FragmentManager already holds under that tag, then records the
 * storefinder screen view.
 */
package digital.riag.appsolution.storefinder.ui

import android.os.Bundle
import app.base.BaseActivity
import cz.penny.app.R
import app.storefinder.StoreFinderFragment
import tracking.trackScreen

class StoreFinderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.map_title)
        supportActionBar?.title = title
        val tag = StoreFinderFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: StoreFinderFragment()

        showFragment(fragment, tag)
        trackScreen("storefinder", "storefinder", emptyList())
    }
}
