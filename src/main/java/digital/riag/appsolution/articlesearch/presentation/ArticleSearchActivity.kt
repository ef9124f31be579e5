package digital.riag.appsolution.articlesearch.presentation

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import cz.penny.app.R
import tracking.Tracker
import searchbinding.ArticleSearchBinding

class ArticleSearchActivity : AppCompatActivity() {

    private val binding by lazy { ArticleSearchBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        setSupportActionBar(binding.appBar.toolbar)
        // An empty title keeps the toolbar free of text above the search screen.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The nav host only exists once setContentView has run.
        val navController = findNavController(R.id.article_search_nav_host)

        // Intent extras become the arguments of the graph's start destination (the graph is built
        // here, as this build's resource tool has no navigation resources).
        navController.setGraph(navController.createGraph("search") { fragment<ArticleSearchFragment>("search") }, intent.extras)
        Tracker.logEvent("search", "search", emptyList())
    }
}
