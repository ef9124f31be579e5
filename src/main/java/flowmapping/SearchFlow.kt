package flowmapping

import app.articles.ArticleListViewModel
import app.articles.ArticleStateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import paging.ArticlePagingState
import result.ApiSuccess

/**
 * The pages of an article list as its paging state: each page result is merged into the view
 * model's paging state as the cart pipeline's collector does (kind 1), and the merged state is
 * passed on when the page brought articles; an empty page or an error leaves the screen it set.
 */
class SearchFlow(private val kind: Int, pages: Flow<Any?>, private val viewModel: ArticleListViewModel) :
    Flow<Any?> by (pages
        .onEach { ArticleStateCollector(viewModel, 0).emit(it) }
        .filter { it is ApiSuccess<*> && (viewModel.contentStateAlias.value as ArticlePagingState).articles.isNotEmpty() }
        .map { viewModel.contentStateAlias.value })
