package app.search;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import cz.penny.app.R;

import app.articles2.ArticleRepository;
import app.cart2.CartStateHolder;
import app.storefinder.config.GetAppConfigUseCase;
import flowops.CombinedFlow;
import handlers.PagerCallback;
import jobs.CancellableJob;
import jobs.LaunchedJob;
import app.banner.ScreenLambda;
import app.shoppinglist.data.ShoppingListRepository;
import info.body.ArticleSearch;
import search.paging.QueryPager;
import paging.ArticlePagingState;
import runtime.CoroutineLauncher;
import runtime.RuntimeHelpers;
import flow.support.SuspendingFlow;
import app.state.ReferenceHolder;
import stateflows.SettingsFlow;
import stateflows.StateFlows;
import support.ViewModelScopes;
import text.StringChecks;

/**
 * Search paging and search state. The read-only names alias the same flow objects as their mutable
 * ones.
 */
public final class ArticleSearchViewModel extends ViewModel {

    public final ArticleRepository articlePageRepo;
    public final ShoppingListRepository shoppingListRepo;
    public final CartStateHolder cartManager;
    public final GetAppConfigUseCase configRepo;
    public final ReferenceHolder favoritesManager;
    public final SettingsFlow mutablePageState = StateFlows.create(new ArticlePagingState(null, 31));
    public final SettingsFlow pageState = mutablePageState;
    public final SettingsFlow mutableArticleSearchState = StateFlows.create(null);
    public final SettingsFlow mutableSearchState = StateFlows.create(EmptyState.INSTANCE);
    public final SettingsFlow searchState = mutableSearchState;
    public final boolean cartEnabled;
    public final SuspendingFlow shoppingListFlow;
    public final QueryPager searchController;
    public LaunchedJob job;

    public ArticleSearchViewModel(ArticleRepository articlePageRepo, ShoppingListRepository shoppingListRepo, CartStateHolder cartManager, GetAppConfigUseCase configRepo, ReferenceHolder favoritesManager, Application application) {
        RuntimeHelpers.checkNotNull(articlePageRepo, "articlePageRepo");
        RuntimeHelpers.checkNotNull(shoppingListRepo, "shoppingListRepo");
        RuntimeHelpers.checkNotNull(cartManager, "cartManager");
        RuntimeHelpers.checkNotNull(configRepo, "configRepo");
        RuntimeHelpers.checkNotNull(favoritesManager, "favoritesManager");
        RuntimeHelpers.checkNotNull(application, "application");
        this.articlePageRepo = articlePageRepo;
        this.shoppingListRepo = shoppingListRepo;
        this.cartManager = cartManager;
        this.configRepo = configRepo;
        this.favoritesManager = favoritesManager;
        // Read once at construction. It fixes whether cart quantities or shopping list quantities
        // are applied.
        this.cartEnabled = application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
        this.shoppingListFlow = shoppingListRepo.observeItems();
        // Replaces the initial EmptyState before the first load is launched.
        this.searchState.setValue(LoadingState.INSTANCE);
        CoroutineLauncher.launch(ViewModelScopes.getScope(this), null, 0, new ArticleLoadCoroutine(this, null), 3);
        this.searchController = new QueryPager(((ArticlePagingState) this.pageState.getValue()).nextPage, new StateUpdater(this, 0), new ScreenLambda(this, 11), new PagerCallback(this, 21), new StateUpdater(this, 1));
    }

    public final CombinedFlow searchArticles(String term) {
        if (this.cartEnabled) {
            // The mapper ignores the favorites value, but any favorites emission still reruns the
            // mapping.
            return RuntimeHelpers.combine(this.searchController.search(term), this.cartManager.stateFlow, this.favoritesManager.favorites, new SearchResultsMapper(0, null));
        }
        return RuntimeHelpers.combine(this.searchController.search(term), this.shoppingListFlow, this.favoritesManager.favorites, new SearchResultsMapper(1, null));
    }

    public final void onSearchTermChanged(String term) {
        RuntimeHelpers.checkNotNull(term, "term");
        // Cancels the pending delayed search, so only the latest term loads.
        CancellableJob launchedJob = this.job;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        // A blank term clears the results instead of searching.
        if (StringChecks.isBlank(term)) {
            clearSearch();
        } else {
            this.job = CoroutineLauncher.launch(ViewModelScopes.getScope(this), null, 0, new DelayedLoadCoroutine(this, term, null), 3);
        }
    }

    public final void clearSearch() {
        // Keeps the current article search data but drops the head.
        this.mutableSearchState.setValue(new SuccessState(null, (ArticleSearch) this.mutableArticleSearchState.getValue()));
    }
}
