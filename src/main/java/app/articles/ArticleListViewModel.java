/*
 * Base view model for an article list screen. It holds the screen, paging, subcategory, filter and
 * error states as StateFlows, runs paged loads, and leaves fetching and filter mapping to
 * subclasses. collectArticles pulls pages from paginator and, depending on cartEnabled, merges
 * them with cart quantities through CartFavoritesMerger or with the shopping list.
 * ArticleStateCollector then writes each result into contentState and successState. reloadArticles
 * cancels the previous load before starting another and keeps it in loadJob; in cart mode,
 * IsLoadingActive passes results on only while that job runs.
 */
package app.articles;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import cz.penny.app.R;

import digital.riag.appsolution.models.request.ArticleRequestDTO;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.EmptyList;

import paging.ArticlePagingState;
import paging.PageCursor;

import app.shoppinglist.data.ShoppingListRepository;
import app.cart2.CartStateHolder;
import app.state.ReferenceHolder;
import app.shoppinglist.ui.FilterListState;

import app.article.ArticleDisplayOptions;

import flowmapping.SearchFlow;

import search.SearchRestarter;

public abstract class ArticleListViewModel extends ViewModel {
    public final ShoppingListRepository shoppingListRepo;
    public final CartStateHolder cartManager;
    public final ReferenceHolder favoritesManager;
    /**
     * Decides which branch collectArticles takes; it is read once in the constructor, so it stays
     * fixed for the view model's lifetime.
     */
    public final boolean cartEnabled;
    public final PageCursor paginator;
    public final String searchTerm;
    public final String sourceLabel;
    /**
     * Screen-level state that starts as LoadingUiState and is later set to Success or ErrorUiState
     * by ArticleStateCollector; successStateAlias points at the same flow.
     */
    public final MutableStateFlow successState;
    public final MutableStateFlow subcategoriesFlow;
    public final MutableStateFlow subcategoriesFlowAlias;
    /**
     * Starts as LoadingState and is set to ErrorState only when a load fails while no articles are
     * shown yet.
     */
    public final MutableStateFlow errorFlow;
    public final MutableStateFlow errorFlowAlias;
    public final MutableStateFlow filterOptionsFlow;
    public final MutableStateFlow filterOptionsFlowAlias;
    public final Flow shoppingListFlow;
    public final MutableStateFlow activeFilterFlow;
    public final MutableStateFlow activeFilterFlowAlias;
    public final Job collectJob;
    /**
     * Replaced by resetFilters with a request that has an empty filter list.
     */
    public ArticleRequestDTO articleRequest;
    /**
     * Current load job; reloadArticles replaces it, and IsLoadingActive reads it to decide whether
     * cart-mode results are kept.
     */
    public Job loadJob;
    /**
     * Header data for the current result; collectArticles reads its subcategories, and
     * ArticleStateCollector reads its title, facets and display options.
     */
    public CurrentHeadInfo headInfo;
    public final MutableStateFlow contentState;
    public final MutableStateFlow contentStateAlias;
    public final MutableStateFlow successStateAlias;

    public ArticleListViewModel(ShoppingListRepository shoppingListRepo, CartStateHolder cartManager, ReferenceHolder favoritesManager, Application application, String searchTerm, String sourceLabel) {
        Intrinsics.checkNotNullParameter(shoppingListRepo, "shoppingListRepo");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(application, "application");
        this.shoppingListRepo = shoppingListRepo;
        this.cartManager = cartManager;
        this.favoritesManager = favoritesManager;
        this.searchTerm = searchTerm;
        this.sourceLabel = sourceLabel;
        // Each flow is created once and stored in two fields, so a write through either name is
        // seen through the other.
        MutableStateFlow screenState = StateFlowKt.MutableStateFlow(LoadingUiState.INSTANCE);
        this.successState = screenState;
        this.successStateAlias = screenState;
        MutableStateFlow content = StateFlowKt.MutableStateFlow(new ArticlePagingState(null, 31));
        this.contentState = content;
        this.contentStateAlias = content;
        EmptyList emptyListValue = EmptyList.INSTANCE;
        MutableStateFlow subcategories = StateFlowKt.MutableStateFlow(emptyListValue);
        this.subcategoriesFlow = subcategories;
        this.subcategoriesFlowAlias = subcategories;
        MutableStateFlow errors = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.errorFlow = errors;
        this.errorFlowAlias = errors;
        MutableStateFlow filterOptions = StateFlowKt.MutableStateFlow(new FilterListState(emptyListValue, true));
        this.filterOptionsFlow = filterOptions;
        this.filterOptionsFlowAlias = filterOptions;
        this.shoppingListFlow = shoppingListRepo.observeItems();
        MutableStateFlow activeFilter = StateFlowKt.MutableStateFlow(null);
        this.activeFilterFlow = activeFilter;
        this.activeFilterFlowAlias = activeFilter;
        this.articleRequest = new ArticleRequestDTO(emptyListValue, null);
        // Until real header data is set, collectArticles publishes an empty subcategory list and
        // Success gets an empty title.
        this.headInfo = new CurrentHeadInfo(0, new ArticleDisplayOptions(), "", emptyListValue, emptyListValue);
        this.cartEnabled = application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
        // The paginator starts from the page of the initial content state, so contentState must be
        // set up before this line.
        ArticlePagingState state = (ArticlePagingState) this.contentStateAlias.getValue();
        SearchRestarter searchRestarter = new SearchRestarter(this, 17);
        this.paginator = new PageCursor(state.page, new SortStateUpdater(0, this), searchRestarter, new SortStateUpdater(1, this));
        // Launched last so that every field is assigned before the coroutine can run.
        this.collectJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesRefresher(this, null));
    }

    /**
     * Suspending body shared by subclasses: it returns COROUTINE_SUSPENDED when collection
     * suspends and Unit when collection finishes without suspending.
     */
    public static final Object collectArticles(ArticleListViewModel viewModel, Continuation continuation) {
        // Subcategories are published before any page is loaded, taken from whatever headInfo
        // holds at this moment.
        viewModel.subcategoriesFlow.setValue(viewModel.headInfo.subcategories);
        Object unit = Unit.INSTANCE;
        boolean cartEnabled = viewModel.cartEnabled;
        PageCursor paginator = viewModel.paginator;
        Object result;
        if (cartEnabled) {
            // Pages are merged with the cart quantities and the favorites while loading is not active.
            Flow pages = paginator.loadNext();
            CartStateHolder cartManager = viewModel.cartManager;
            MutableStateFlow quantities = cartManager.entries;
            StateFlow favorites = viewModel.favoritesManager.state;
            CartFavoritesMerger merger = new CartFavoritesMerger(viewModel, null);
            // Each emission pairs the latest page result with the latest cart entries, cart state
            // and favorites; CartFavoritesMerger turns them into one ApiResult or null.
            Flow combined = FlowKt.combine(pages, quantities, cartManager.state, favorites, merger);
            IsLoadingActive loadingCheck = new IsLoadingActive(viewModel, null);
            // filter keeps a result only while IsLoadingActive finds loadJob active, so results
            // that arrive before reloadArticles has run, or after its job ends, are dropped.
            result = FlowKt.filter(combined, loadingCheck).collect(new ArticleStateCollector(viewModel, 0), continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else {
            // Without a cart, pages are combined with the shopping list.
            Flow pages = paginator.loadNext();
            SearchFlow pageFlow = new SearchFlow(1, pages, viewModel);
            ArticleListLambda transform = new ArticleListLambda(viewModel, null, 0);
            ArticleStateCollector collector = new ArticleStateCollector(viewModel, 1);
            Flow[] flows = {pageFlow, viewModel.shoppingListFlow};
            // Here the collector runs its id 1 branch, which expects an ArticlePagingState from
            // the transform.
            result = FlowKt.combine(pageFlow, viewModel.shoppingListFlow, transform).collect(collector, continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                result = unit;
            }
            if (result != suspended) {
                return unit;
            }
        }
        unit = result;
        return unit;
    }

    /**
     * Resets the request to an empty filter list and reloads with it; the launched job is not
     * stored in loadJob, so reloadArticles does not cancel it.
     */
    public static void resetFilters(ArticleListViewModel viewModel) {
        ArticleRequestDTO request = new ArticleRequestDTO(EmptyList.INSTANCE, null);
        viewModel.articleRequest = request;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadCoroutine(viewModel, request));
    }

    public abstract Object fetchArticles(String query, String source, Continuation continuation);

    /**
     * Cancels any earlier load before launching the new one and stores the new job in loadJob,
     * which IsLoadingActive checks; refresh is handed to InitialLoadCoroutine.
     */
    public void reloadArticles(boolean refresh) {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadCoroutine(this, refresh));
    }

    public abstract boolean hasMoreArticles();

    public abstract Flow findItemFlow(Integer id);

    /**
     * ArticleStateCollector calls this instead of publishing Success when a successful load leaves
     * the merged list empty.
     */
    public abstract void showResults(ArticleDisplayOptions displayOptions, Map activeFilters);

    /**
     * Turns headInfo.facets into the active-filter map that is placed in Success.
     */
    public abstract Map mapActiveFilters(List facets);
}
