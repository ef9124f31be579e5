package app.articles

import app.base.ApiFailure
import app.base.ApiSuccess
import app.catalog.ArticleDisplayOptions
import app.catalog.DisplayType
import app.error.AppException
import paging.ArticlePagingState
import app.cart2.NotSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal class InitialLoadCoroutine(
    private val viewModel: ArticleListViewModel,
    private val isRefresh: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        // On refresh the cart is always reloaded; otherwise only when its first emitted state is
        // NotSet.
        if (viewModel.hasCart) {
            if (isRefresh) {
                viewModel.cartRepository.refresh()
            } else {
                val firstCart = viewModel.cartRepository.cartState.first()
                if (firstCart is NotSet) {
                    viewModel.cartRepository.refresh()
                }
            }
        }

        viewModel.mutableScreenState.value = ScreenLoading
        // The fetch runs alongside setupJob, but its result is only read after setupJob has
        // completed.
        val fetchDeferred = scope.async {
            ArticleListLoadCoroutine(viewModel).run()
        }

        viewModel.setupJob.join()

        val result = fetchDeferred.await()
        when (result) {
            is ApiSuccess -> {
                // A success is assumed to carry ArticleDisplayOptions; any other payload throws
                // ClassCastException.
                val response = result.data as ArticleDisplayOptions

                // Fall back to the first offered sort order when none is selected yet
                if (viewModel.sortOrder.value == null) {
                    // first() throws NoSuchElementException if no sort orders are offered.
                    viewModel.mutableSortOrder.value = response.config.sortOrders.first()
                }

                viewModel.listInfo = ArticleListInfo(
                    response.total,
                    response.config,
                    response.title,
                    response.filters,
                    response.articles
                )

                // Slider layouts skip paging and collect sliderArticles instead, combined with the
                // cart flows when a cart exists. collectLatest does not return until the flow
                // completes, so run() stays suspended here.
                if (response.config.displayType == DisplayType.SLIDER) {
                    if (response.articles.isEmpty()) {
                        viewModel.mutableScreenState.value = NoArticlesState
                    } else if (viewModel.hasCart) {
                        val cartRepository = viewModel.cartRepository
                        combine(
                            cartRepository.cartState,
                            cartRepository.cartItems,
                            viewModel.sliderArticles,
                            SliderCartCombiner(viewModel, 0)
                        ).collectLatest(SliderCartCollector(viewModel))
                    } else {
                        viewModel.sliderArticles.collectLatest(SliderCollector(viewModel))
                    }
                } else if (response.total == 0) {
                    // With zero results the result view is shown directly and the paginator is not
                    // started.
                    viewModel.showResults(response.config, viewModel.mapActiveFilters(response.filters))
                } else {
                    // Paging state and page counter are reset before loading, so every initial
                    // load starts from the paginator's initial page.
                    viewModel.mutablePagingState.value = ArticlePagingState()
                    val paginator = viewModel.paginator
                    paginator.currentPage = paginator.initialPage
                    viewModel.loadArticles()
                }
            }
            is ApiFailure -> {
                // A failure is assumed to carry AppException; it is published to both screen state
                // and result state.
                val exception = result.error as AppException
                viewModel.mutableScreenState.value = ErrorUiState(exception)
                viewModel.resultState.value = ErrorState(exception)
            }
        }
    }
}
