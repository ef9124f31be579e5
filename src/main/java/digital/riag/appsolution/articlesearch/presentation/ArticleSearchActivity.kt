package digital.riag.appsolution.articlesearch.presentation

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import c0.n_2
import cz.penny.app.R
import app.content3.i0_2
import searchbinding.ArticleSearchBinding

class ArticleSearchActivity : n_2() {

    private val binding by lazy { ArticleSearchBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        setSupportActionBar(binding.appBar.toolbar as Toolbar)
        // An empty title keeps the toolbar free of text above the search screen.
        title = ""
        supportActionBar?.n(true)
        (binding.appBar.toolbar as Toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // The nav host only exists once setContentView has run.
        val navController = findNavController(R.id.article_search_nav_host)

        // Intent extras become the arguments of the graph's start destination.
        navController.setGraph(R.navigation.nav_graph_article_search, intent.extras)
        i0_2.v0("search", "search", emptyList())
    }
}
