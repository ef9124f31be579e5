package digital.riag.appsolution.articlepage.presentation.articlepage

import android.os.Bundle
import app.article.ArticlePageFragment
import app.article.FilterChangeListener
import app.article3.ArticlePageBinding
import app.base.BaseActivity
import app.di2.AppComponentOwner
import cz.penny.app.R
import menu.setupToolbarBadges
import util.openScreen

/**
 * Written for this build (the tree holds its content, not the host): the article category screen
 * launched by class name (ArticlePageRoute), showing ArticlePageFragment for the intent's category
 * codename (CODENAME) or slug (SLUG) under the app bar, like MyProductsActivity.
 */
class ArticlePageActivity : BaseActivity(), FilterChangeListener {
    val binding by lazy { ArticlePageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setupToolbarBadges(this, (applicationContext as AppComponentOwner).appGraph.badgeProvider, null)
        if (savedInstanceState == null) {
            val fragment = ArticlePageFragment().apply {
                arguments = Bundle().apply {
                    putString("CODENAME", intent.getStringExtra("CODENAME"))
                    putString("ARG_SLUG", intent.getStringExtra("SLUG"))
                }
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "ArticlePageFragment").commit()
        }
    }

    /** The list's filter opens over it, in the same container. */
    override fun onChange(key: String?, value: String?) {
        openScreen(key, value, R.id.container)
    }
}
