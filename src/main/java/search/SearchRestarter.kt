package search

import app.articles.ArticleListViewModel

/** The page an article list's paginator moves to after a load: the one after the page it loaded. */
class SearchRestarter(private val viewModel: ArticleListViewModel, private val id: Int) : () -> Int {
    override fun invoke(): Int = viewModel.paginator.page + 1
}
