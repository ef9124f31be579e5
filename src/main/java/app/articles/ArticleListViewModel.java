package app.articles;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import cz.penny.app.R;

import digital.riag.appsolution.models.request.ArticleRequestDTO;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import lang.Unit;
import coroutines.Job;
import coroutines.LaunchedJob;

import app.content3.CoroutineUtils;
import app.content3.Intrinsics;
import scope.ScopeProvider;

import combining.FlowCombiner;

import intrinsics.CoroutineSingletons;

import flows.Flow;
import flows.FlowOperator;
import flows.MutableStateFlow;
import flows.NullArrayFactory;
import flows.StateFlow;
import flows.StateFlowFactory;

import flow.support.SuspendingFlow;

import collections.EmptyListValue;

import paging.ArticlePagingState;
import paging.PageCursor;

import app.shoppinglist.data.ShoppingListRepository;
import app.cart2.CartStateHolder;
import app.state.ReferenceHolder;
import app.shoppinglist.ui.FilterListState;

import display.ArticleDisplayOptions;

import flowmapping.SearchFlow;

import search.SearchRestarter;

/**
 * Base view model for an article list. Subclasses supply fetching, the end-of-paging check,
 * facet-to-filter mapping and the screen for an empty result. Each state flow is stored under two
 * field names that point at the same instance, so a write through either name is seen through
 * both.
 */
public abstract class ArticleListViewModel extends ViewModel {
    public final ShoppingListRepository shoppingListRepo;
    public final CartStateHolder cartManager;
    public final ReferenceHolder favoritesManager;
    public final boolean cartEnabled;
    public final PageCursor paginator;
    public final String searchTerm;
    public final String sourceLabel;
    public final MutableStateFlow successState;
    public final MutableStateFlow subcategoriesFlow;
    public final MutableStateFlow subcategoriesFlowAlias;
    public final MutableStateFlow errorFlow;
    public final MutableStateFlow errorFlowAlias;
    public final MutableStateFlow filterOptionsFlow;
    public final MutableStateFlow filterOptionsFlowAlias;
    public final SuspendingFlow shoppingListFlow;
    public final MutableStateFlow activeFilterFlow;
    public final MutableStateFlow activeFilterFlowAlias;
    public final LaunchedJob collectJob;
    public ArticleRequestDTO articleRequest;
    public LaunchedJob loadJob;
    public CurrentHeadInfo headInfo;
    public final MutableStateFlow contentState;
    public final MutableStateFlow contentStateAlias;
    public final MutableStateFlow successStateAlias;

    public ArticleListViewModel(ShoppingListRepository shoppingListRepo, CartStateHolder cartManager, ReferenceHolder favoritesManager, Application application, String searchTerm, String sourceLabel) {
        Intrinsics.checkNotNullParameter(shoppingListRepo, "shoppingListRepo");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(application, "application");
        super();
        this.shoppingListRepo = shoppingListRepo;
        this.cartManager = cartManager;
        this.favoritesManager = favoritesManager;
        this.searchTerm = searchTerm;
        this.sourceLabel = sourceLabel;
        // The screen starts in the loading state and stays there until the first page or error
        // arrives.
        MutableStateFlow screenState = StateFlowFactory.create(LoadingUiState.INSTANCE);
        this.successState = screenState;
        this.successStateAlias = screenState;
        MutableStateFlow content = StateFlowFactory.create(new ArticlePagingState(null, 31));
        this.contentState = content;
        this.contentStateAlias = content;
        EmptyListValue emptyListValue = EmptyListValue.INSTANCE;
        MutableStateFlow subcategories = StateFlowFactory.create(emptyListValue);
        this.subcategoriesFlow = subcategories;
        this.subcategoriesFlowAlias = subcategories;
        MutableStateFlow errors = StateFlowFactory.create(LoadingState.INSTANCE);
        this.errorFlow = errors;
        this.errorFlowAlias = errors;
        MutableStateFlow filterOptions = StateFlowFactory.create(new FilterListState(emptyListValue, true));
        this.filterOptionsFlow = filterOptions;
        this.filterOptionsFlowAlias = filterOptions;
        this.shoppingListFlow = shoppingListRepo.observeItems();
        MutableStateFlow activeFilter = StateFlowFactory.create(null);
        this.activeFilterFlow = activeFilter;
        this.activeFilterFlowAlias = activeFilter;
        // Starts with no filters. resetFilters builds the same request again.
        this.articleRequest = new ArticleRequestDTO(emptyListValue, null, 2, null);
        // Total 0, an empty title and no facets or subcategories until a load replaces the head
        // info.
        this.headInfo = new CurrentHeadInfo(0, new ArticleDisplayOptions(null, 15), "", emptyListValue, emptyListValue);
        // Read once here. It decides which pipeline collectArticles builds for the life of this
        // view model.
        this.cartEnabled = application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
        // The paginator starts from the page of the initial paging state, so contentState must be
        // created before this line.
        ArticlePagingState state = (ArticlePagingState) this.contentStateAlias.getValue();
        SearchRestarter searchRestarter = new SearchRestarter(this, 17);
        this.paginator = new PageCursor(state.page, new SortStateUpdater(this, 0), searchRestarter, new SortStateUpdater(this, 1));
        // Launched once at construction in this view model's scope. The job is kept in collectJob.
        this.collectJob = CoroutineUtils.launch(ScopeProvider.scopeOf(this), null, 0, new FavoritesRefresher(this, null), 3);
    }

    /**
     * Publishes the current subcategories, then collects pages. Returns COROUTINE_SUSPENDED when
     * collection suspends, otherwise Unit.
     */
    public static final Object collectArticles(ArticleListViewModel viewModel, Continuation continuation) {
        viewModel.subcategoriesFlow.setValue(viewModel.headInfo.subcategories);
        Object unit = Unit.INSTANCE;
        boolean cartEnabled = viewModel.cartEnabled;
        PageCursor paginator = viewModel.paginator;
        Object result;
        if (cartEnabled) {
            // Pages are merged with the cart quantities and the favorites while loading is not active.
            Flow pages = paginator.observe();
            CartStateHolder cartManager = viewModel.cartManager;
            MutableStateFlow quantities = cartManager.quantities;
            StateFlow favorites = viewModel.favoritesManager.favoriteSkus;
            CartFavoritesMerger merger = new CartFavoritesMerger(viewModel, null);
            // A change in any of the four sources re-runs the merger, so a cart or favorites
            // change re-emits the current page.
            SearchFlow combined = Intrinsics.combine(pages, quantities, cartManager.cartState, favorites, merger);
            IsLoadingActive loadingCheck = new IsLoadingActive(viewModel, null);
            result = new FlowOperator(combined, loadingCheck, 1).collect(new ArticleStateCollector(viewModel, 0), continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return unit;
            }
        } else {
            // Without a cart, pages are combined with the shopping list.
            Flow pages = paginator.observe();
            SearchFlow pageFlow = new SearchFlow(1, pages, viewModel);
            ArticleListLambda transform = new ArticleListLambda(viewModel, null, 0);
            ArticleStateCollector collector = new ArticleStateCollector(viewModel, 1);
            Flow[] flows = {pageFlow, viewModel.shoppingListFlow};
            // Pages are combined with the shopping list items, and collector 1 handles the
            // resulting paging state.
            result = FlowCombiner.combineInternal(continuation, NullArrayFactory.INSTANCE, new ArticleListLambda((Object) transform, (Continuation) null, 5), collector, flows);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The suspended marker is passed back unchanged so the caller can resume later. Any
            // completed result collapses to Unit.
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
     * The request is replaced before the load is launched, so the load and any later reader see
     * the cleared filters.
     */
    public static void resetFilters(ArticleListViewModel viewModel) {
        ArticleRequestDTO request = new ArticleRequestDTO(EmptyListValue.INSTANCE, null, 2, null);
        viewModel.articleRequest = request;
        CoroutineUtils.launch(ScopeProvider.scopeOf(viewModel), null, 0, new ArticleRequestLoader(viewModel, request, null), 3);
    }

    public abstract Object fetchArticles(String query, String source, Continuation continuation);

    /**
     * A previous load is cancelled first so that at most one load job is tracked. IsLoadingActive
     * reads this field.
     */
    public void reloadArticles(boolean refresh) {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = CoroutineUtils.launch(ScopeProvider.scopeOf(this), null, 0, new InitialLoadCoroutine(this, refresh, null), 3);
    }

    public abstract boolean hasMoreArticles();

    public abstract SuspendingFlow findItemFlow(Integer id);

    public abstract void showResults(ArticleDisplayOptions displayOptions, Map activeFilters);

    /**
     * Called each time a Success state is built, so it should be cheap and free of side effects.
     */
    public abstract Map mapActiveFilters(List facets);
}
