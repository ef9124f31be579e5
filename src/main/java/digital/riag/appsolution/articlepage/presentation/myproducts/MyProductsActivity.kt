/*
 * Shows the favourites screen: it inflates the page layout, sets the toolbar as the action bar
 * with a localized title and a back arrow, and places a FilterFragment in the container.
 */
package digital.riag.appsolution.articlepage.presentation.myproducts

import android.os.Bundle
import app.base.BaseActivity
import cz.penny.app.R
import app.article.FilterChangeListener
import app.article3.ArticlePageBinding
import app.filter.ui.FilterFragment

class MyProductsActivity : BaseActivity(), FilterChangeListener {
    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    val binding by lazy { ArticlePageBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // The toolbar has to be the action bar before the title and up arrow below can apply to
        // it.
        setSupportActionBar(binding.appBar.toolbar)

        title = getString(R.string.FavouritesPage_Name)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Puts the products fragment into the container and commits right away
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, FilterFragment(), "MyProductsFragment")
            commit()
        }
    }

    override fun onChange(origin: String?, tag: String?) {
    }
}
