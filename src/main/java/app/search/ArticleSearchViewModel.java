/*
 * Holds the state of an article search screen. A QueryPager fetches result pages from the article
 * repository by query and page number; searchArticles combines its result flow with either cart
 * entries or shopping list items, picked once from a boolean resource, plus the favorites state,
 * through SearchResultsMapper. Typing goes through onSearchTermChanged, which keeps at most one
 * pending search job and clears the result for blank terms. Page state and search state are
 * exposed as the same MutableStateFlow objects that are written internally.
 */
package app.search;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import cz.penny.app.R;

import app.articles2.ArticleRepository;
import app.cart2.CartStateHolder;
import app.storefinder.config.GetAppConfigUseCase;
import kotlinx.coroutines.flow.Flow;
import handlers.PagerCallback;
import kotlinx.coroutines.Job;
import digital.riag.appsolution.models.request.ArticleRequestDTO;
import app.shoppinglist.data.ShoppingListRepository;
import info.body.ArticleSearch;
import search.paging.QueryPager;
import paging.ArticlePagingState;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import app.state.ReferenceHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ArticleSearchViewModel extends ViewModel {

    public final ArticleRepository articlePageRepo;
    public final ShoppingListRepository shoppingListRepo;
    public final CartStateHolder cartManager;
    public final GetAppConfigUseCase configRepo;
    public final ReferenceHolder favoritesManager;
    /**
     * pageState and searchState name these same flow objects, so a write through either name is
     * seen through both.
     */
    public final MutableStateFlow mutablePageState = StateFlowKt.MutableStateFlow(new ArticlePagingState(null, 31));
    public final MutableStateFlow pageState = mutablePageState;
    /**
     * Starts null; clearSearch reuses whatever value it holds at that moment.
     */
    public final MutableStateFlow mutableArticleSearchState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow mutableSearchState = StateFlowKt.MutableStateFlow(EmptyState.INSTANCE);
    public final MutableStateFlow searchState = mutableSearchState;
    public final boolean cartEnabled;
    public final Flow shoppingListFlow;
    public final QueryPager searchController;
    /**
     * The most recent delayed search; null until the first non-blank term, and still pointing at
     * the cancelled job after a blank term.
     */
    public Job job;

    public ArticleSearchViewModel(ArticleRepository articlePageRepo, ShoppingListRepository shoppingListRepo, CartStateHolder cartManager, GetAppConfigUseCase configRepo, ReferenceHolder favoritesManager, Application application) {
        Intrinsics.checkNotNullParameter(articlePageRepo, "articlePageRepo");
        Intrinsics.checkNotNullParameter(shoppingListRepo, "shoppingListRepo");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(configRepo, "configRepo");
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(application, "application");
        this.articlePageRepo = articlePageRepo;
        this.shoppingListRepo = shoppingListRepo;
        this.cartManager = cartManager;
        this.configRepo = configRepo;
        this.favoritesManager = favoritesManager;
        this.cartEnabled = application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
        this.shoppingListFlow = shoppingListRepo.observeItems();
        // Replaces the initial Empty state with Loading before the load coroutine starts.
        this.searchState.setValue(LoadingState.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArticleLoadCoroutine(this));
        // The pager starts at the page held in the current page state; each fetch passes only the
        // query and page number to articleList, with an empty list in the request body and null
        // for the other arguments.
        this.searchController = new QueryPager(((ArticlePagingState) this.pageState.getValue()).page, new StateUpdater(this, 0), (query, page) -> articlePageRepo.articleList(null, null, (String) query, null, new ArticleRequestDTO(kotlin.collections.CollectionsKt.emptyList(), null), ((Number) page).intValue()), new PagerCallback(this, 21), new StateUpdater(this, 1));
    }

    public final Flow searchArticles(String term) {
        if (this.cartEnabled) {
            // combine re-runs the mapper whenever any of the three flows emits, using the latest
            // value of each.
            return FlowKt.combine(this.searchController.search(term), this.cartManager.entries, this.favoritesManager.state, new SearchResultsMapper(0, null));
        }
        return FlowKt.combine(this.searchController.search(term), this.shoppingListFlow, this.favoritesManager.state, new SearchResultsMapper(1, null));
    }

    public final void onSearchTermChanged(String term) {
        Intrinsics.checkNotNullParameter(term, "term");
        Job launchedJob = this.job;
        // Cancelling first means only the latest term's delayed load can finish.
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        // Empty or whitespace-only terms launch nothing and show the cleared result at once.
        if (StringsKt.isBlank(term)) {
            clearSearch();
        } else {
            this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedLoadCoroutine(this, term));
        }
    }

    public final void clearSearch() {
        this.mutableSearchState.setValue(new SuccessState(null, (ArticleSearch) this.mutableArticleSearchState.getValue()));
    }
}
