/*
 * Keeps the state of a content page fetched by codename. load asks the api for the page and
 * publishes a success to the repo. The page then comes back through repo.articlesFlow, and
 * onContentPage sets Success and starts a per-page job. A later login-state change reloads the
 * page with force, reusing the stored codename.
 */
package app.article2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.LogoutCoroutine
import account.AccountStore
import app.base.ContentViewModel
import app.cart2.CartStateHolder
import app.content2.ContentPage
import app.shoppinglist.data.ShoppingListRepository
import app.state.ReferenceHolder
import app.storefinder.config.GetAppConfigUseCase
import app.update.ArticleFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import network.ContentApi
import result.ApiFailure
import result.ApiSuccess

class MainViewModel(
    private val repo: ArticleFetcher,
    internal val api: ContentApi,
    internal val deleteUserDataUseCase: LogoutCoroutine,
    internal val shoppingListRepo: ShoppingListRepository,
    private val configRepo: GetAppConfigUseCase,
    @JvmField internal val cartManager: CartStateHolder,
    private val accountManager: AccountStore,
    internal val favoritesManager: ReferenceHolder
) : ContentViewModel() {

    /**
     * Only one fetch runs at a time; load cancels the previous one before it launches the next.
     */
    private var refreshJob: Job? = null
    internal val statusLiveData = MutableLiveData<Any>()
    /**
     * Stored on every load call, even one that returns early, so refresh and the login reload
     * fetch the last requested page.
     */
    internal var codename: String = ""

    init {
        // drop(1) skips the first value the flow emits, so building the view model does not start
        // a load.
        viewModelScope.launch {
            // Every login or logout forces a reload, bypassing the early return for an already
            // loaded state.
            accountManager.loggedIn.drop(1).collectLatest {
                load(codename = codename, force = true)
            }
        }

        viewModelScope.launch {
            repo.articlesFlow.collectLatest { page ->
                onContentPage(page)
            }
        }
    }

    private var listJob: Job? = null

    private fun onContentPage(page: ContentPage) {
        // This flavour has no cart; the page's articles show their shopping-list quantities.
        state.value = Success(page)
        // Only the newest page keeps a running job; the old page's job is cancelled first.
        listJob?.cancel()
        listJob = viewModelScope.launch(block = RefreshCartCoroutine(page, this))
    }

    fun refresh() = load(codename, force = true)

    fun logout() {
        viewModelScope.launch { logoutCoroutine() }
    }

    fun load(codename: String, force: Boolean = false, resetToBlank: Boolean = false) {
        this.codename = codename
        // Without force, any state already set, including an error, makes the call a no-op apart
        // from storing the codename.
        if (!force && state.value != null) return
        // Before the fetch, resetToBlank chooses Blank instead of Empty.
        state.value = if (resetToBlank) Blank.instance else Empty.instance
        refreshJob?.cancel()
        // The page job is also stopped, so it does not run while a new page loads.
        listJob?.cancel()
        refreshJob = viewModelScope.launch {
            when (val result = api.getContent(codename)) {
                // The page reaches the state through articlesFlow.
                is ApiSuccess -> repo.publish(result.value)
                is ApiFailure -> state.value = ErrorWithException(result.error)
            }
        }
    }
}
