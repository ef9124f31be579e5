package handlers

import app.search.ArticleSearchViewModel

/**
 * Gives the search pager the page to load next: the one after the page it has just loaded.
 */
class PagerCallback(private val viewModel: ArticleSearchViewModel, private val kind: Int) : () -> Int {
    override fun invoke(): Int = viewModel.searchController.currentPage + 1
}
