package app.article2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountComponents
import account.AccountStore
import app.base.ContentViewModel
import app.base.NetworkState
import app.cart2.CartStateHolder
import app.content2.ArticleItemWidget
import app.content2.ContentPage
import app.content2.HorizontalArticleList
import app.logging.Logger
import app.result.ApiFailure
import app.result.ApiSuccess
import app.shoppinglist.data.ShoppingListRepository
import app.state.ReferenceHolder
import app.storefinder.config.GetAppConfigUseCase
import app.update.ArticleFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.ContentApi

class MainViewModel(
    private val repo: ArticleFetcher,
    private val api: ContentApi,
    private val deleteUserDataUseCase: AccountComponents,
    private val shoppingListRepo: ShoppingListRepository,
    private val configRepo: GetAppConfigUseCase,
    private val cartManager: CartStateHolder,
    private val accountManager: AccountStore,
    private val networkState: NetworkState,
    private val favoritesManager: ReferenceHolder
) : ContentViewModel() {

    private var refreshJob: Job? = null
    private var syncJob: Job? = null
    private val statusLiveData = MutableLiveData<Any>()
    /**
     * The account and category collectors reload with whatever codename the last load call stored.
     */
    private var codename: String = ""

    private val eligibilityFlow = MutableStateFlow(Idle)

    init {
        viewModelScope.launch {
            // Every emission forces a reload, bypassing the early return for an already loaded
            // state.
            accountManager.accountData.collectLatest {
                load(codename = codename, force = true)
            }
        }

        viewModelScope.launch {
            shoppingListRepo.categoryFlow.collectLatest {
                load(codename = codename, force = true)
            }
        }

        viewModelScope.launch {
            repo.articlesFlow.collectLatest { page ->
                onContentPage(page)
            }
        }
    }

    private suspend fun onContentPage(page: ContentPage) {
        // A page with null items counts as having no articles.
        val hasContentArticles = page.items?.any { item ->
            item is ArticleItemWidget || item is HorizontalArticleList
        } ?: false

        // The config is only fetched when the page actually shows articles
        if (hasContentArticles && isFeatureEnabled()) {
            // Cancelling the previous collector stops an older page from overwriting state once a
            // newer page arrives.
            syncJob?.cancel()
            syncJob = viewModelScope.launch {
                cartManager.stateFlow.collectLatest { cart ->
                    if (!favoritesManager.isFavoritesPopulated())
                        return@collectLatest
                    page.items?.forEach {
                        if (it is ArticleItemWidget) {
                            // The page's items are updated in place, and the same page object is
                            // published again on each cart change.
                            it.updateArticle(cart)
                        } else if (it is HorizontalArticleList) {
                            it.items?.forEach { item ->
                                item.updateArticle(cart)
                            }
                        }
                    }
                    state.value = Success(page)
                }
            }
        } else {
            state.value = Success(page)
        }
    }

    /**
     * A config failure is logged and treated as disabled, so the page is shown without cart
     * syncing.
     */
    private suspend fun isFeatureEnabled(): Boolean =
        when (val result = configRepo.fetchConfig(null)) {
            is ApiSuccess -> result.data.isCartItemsActive.value
            is ApiFailure -> {
                Logger.i(result.alreadyHandled);false
            }
        }

    fun load(codename: String, force: Boolean = false, resetToBlank: Boolean = false) {
        // The codename is stored even when the early return below skips the request.
        this.codename = codename
        // Without force, any existing state, including a failure, prevents a reload.
        if (!force && state.value != null) return
        state.value = if (resetToBlank) Blank else Empty
        // Cancelling the earlier request keeps a slow response for a previous codename from
        // overwriting the newer result.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            state.value = InProgress
            state.value = when (val result = api.getContent(codename)) {
                is ApiSuccess -> Success(result.data)
                is ApiFailure -> Failure(result.alreadyHandled)
            }
        }
    }
}
