/*
 * Article list view model that loads from MyProductsRepository and depends on login state. The
 * constructor takes the account store's logged-in flow and starts a coroutine in the view model
 * scope. reloadArticles reads that flow: when logged out, it cancels any running load and
 * publishes a logged-out state in place of the base reload. Paging is switched off through
 * hasMoreArticles, and fetchArticles ignores its page and filter. findItemFlow wraps a loader
 * built from the current request, filter value and page. mapActiveFilters maps each requested
 * facet to its first term.
 */
package app.filter.ui;

import android.app.Application;

import app.articles.ArticleListViewModel;
import app.articles.EmptyProductsState;
import app.articles.LoggedOutState;
import app.articles2.MyProductsListLoader;
import app.articles2.MyProductsRepository;
import app.cart2.CartStateHolder;
import app.shoppinglist.data.ShoppingListRepository;
import app.state.ReferenceHolder;

import account.AccountStore;

import androidx.lifecycle.ViewModelKt;

import digital.riag.appsolution.models.request.ArticleRequestDTO;
import digital.riag.appsolution.models.request.FacetRequestDTO;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.StateFlow;

import app.article.ArticleDisplayOptions;
import digital.riag.appsolution.models.response.FacetDTO;

/**
 ViewModel für die Liste „Meine Produkte“. Die Artikel werden über das
 {@link MyProductsRepository} geladen. Ist der Benutzer nicht angemeldet,
 wird statt der Liste der abgemeldete Zustand angezeigt.
 */
public final class ProductListViewModel extends ArticleListViewModel {
    /**
     * Source for both fetchArticles and the loader built in findItemFlow.
     */
    public final MyProductsRepository myProductsRepo;
    public final AccountStore appAccountManager;
    /**
     * Taken from the account store once, here, and read synchronously in reloadArticles.
     */
    public final StateFlow isLoggedIn;

    public ProductListViewModel(MyProductsRepository myProductsRepo, AccountStore appAccountManager,
                                ShoppingListRepository shoppingListRepo, CartStateHolder cartManager,
                                ReferenceHolder favoritesManager, Application application) {
        // The base constructor has to run first, so it receives the arguments before the null
        // checks below.
        super(shoppingListRepo, cartManager, favoritesManager, application, null, null);
        Intrinsics.checkNotNullParameter(myProductsRepo, "myProductsRepo");
        Intrinsics.checkNotNullParameter(appAccountManager, "appAccountManager");
        Intrinsics.checkNotNullParameter(shoppingListRepo, "shoppingListRepo");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(application, "application");
        this.myProductsRepo = myProductsRepo;
        this.appAccountManager = appAccountManager;
        this.isLoggedIn = appAccountManager.loggedIn;

        // Started with the default start mode and an empty context, so it is scheduled at once in
        // the view model scope and is cancelled with that scope; the work runs in
        // FilterCollectCoroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FilterCollectCoroutine(this));
    }

    @Override
    public final Map mapActiveFilters(List facets) {
        Intrinsics.checkNotNullParameter(facets, "facets");
        // articleRequest comes from the base class; its facet list may be null, and then no
        // response facet is kept.
        List<FacetRequestDTO> activeFacets = articleRequest.getFacets();

        ArrayList newActiveFilters = new ArrayList();
        // Keeps the response facets, in their own order and each at most once, whose key equals
        // any requested facet key; break stops the scan after the first match.
        for (Object facetData : facets) {
            FacetDTO group = (FacetDTO) facetData;
            if (activeFacets == null) {
                continue;
            }
            for (FacetRequestDTO facet : activeFacets) {
                if (Intrinsics.areEqual(group.getKey(), facet.getKey())) {
                    newActiveFilters.add(facetData);
                    break;
                }
            }
        }

        // Builds a key to first-term map over the kept facets, in insertion order; each facet
        // needs at least one term or first throws, and if two kept facets share a key the later
        // term wins. Capacity is never below 16.
        if (!newActiveFilters.isEmpty()) {
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(newActiveFilters, 10));
            LinkedHashMap out = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator = newActiveFilters.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                FacetDTO group = (FacetDTO) element;
                String key = group.getKey();
                Object value = CollectionsKt.first(group.getTerms());
                out.put(key, value);
            }
            return out;
        } else {
            return MapsKt.mapOf(new Pair(((FacetDTO) facets.get(0)).getKey(),
                    CollectionsKt.first(((FacetDTO) facets.get(0)).getTerms())));
        }
    }

    @Override
    public final boolean hasMoreArticles() {
        // Always false, so no further page is offered.
        return false;
    }

    @Override
    public final void showResults(ArticleDisplayOptions displayOptions,
                                  Map activeFilters) {
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        Intrinsics.checkNotNullParameter(activeFilters, "activeFilters");
        // Publishes an empty-products state built from the display options and filters, replacing
        // whatever successState held.
        EmptyProductsState state = new EmptyProductsState(displayOptions,
                activeFilters);
        successState.setValue(state);
    }

    @Override
    public final void reloadArticles(boolean clearCache) {
        // The flow value is cast to Boolean; a null value would throw when unboxed.
        Object value = isLoggedIn.getValue();
        if (!((Boolean) value)) {
            // Reading the field once means the job that was null-checked is the same one
            // cancelled.
            Job loadJob2 = loadJob;
            if (loadJob2 != null) {
                loadJob2.cancel(null);
            }

            LoggedOutState loggedOut = LoggedOutState.INSTANCE;
            successState.setValue(loggedOut);
        } else {
            // Only when logged in does the base reload run, with clearCache passed through.
            super.reloadArticles(clearCache);
        }
    }

    @Override
    public final Object fetchArticles(String page, String filter,
                                      Continuation continuation) {
        // page and filter are not used; the repository is called with only the continuation.
        return myProductsRepo.fetchMyProductsPage(continuation);
    }

    @Override
    public final Flow findItemFlow(Integer pageIndex) {
        ArticleRequestDTO requestDto = articleRequest;
        // String.valueOf turns a null filter value into the text "null", which is passed on as is.
        String filterValue = String.valueOf(activeFilterFlowAlias.getValue());
        // A null page index means page 0.
        int page = pageIndex != null ? pageIndex : 0;
        MyProductsRepository repository = myProductsRepo;
        // getClass here only throws if the repository is null; it has no other effect.
        repository.getClass();
        Intrinsics.checkNotNullParameter(requestDto, "articleRequest");

        MyProductsListLoader loader = new MyProductsListLoader(repository, requestDto, page,
                filterValue);
        // The loader is the body of a cold flow, so nothing runs until the returned flow is
        // collected.
        return FlowKt.flow(loader);
    }
}
