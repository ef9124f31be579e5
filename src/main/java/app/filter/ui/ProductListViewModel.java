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

import c4.g_2;

import digital.riag.appsolution.models.request.ArticleRequestDTO;
import digital.riag.appsolution.models.request.FacetRequestDTO;

import flow.support.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import lj.h_2;

import mj.q_2;

import app.content3.i0_2;
import app.content3.x_2;

import nm.l1_2;

import diagnostics.k1_2;

import qm.m1_2;

import we.ArticleDisplayOptions;
import we.ArticleGroup;

/**
 ViewModel für die Liste „Meine Produkte“. Die Artikel werden über das
 {@link MyProductsRepository} geladen. Ist der Benutzer nicht angemeldet,
 wird statt der Liste der abgemeldete Zustand angezeigt.
 */
public final class ProductListViewModel extends ArticleListViewModel {
    public final MyProductsRepository myProductsRepo;
    public final AccountStore appAccountManager;
    public final m1_2 isLoggedIn;

    public ProductListViewModel(MyProductsRepository myProductsRepo, AccountStore appAccountManager,
                                ShoppingListRepository shoppingListRepo, CartStateHolder cartManager,
                                ReferenceHolder favoritesManager, Application application) {
        super(shoppingListRepo, cartManager, favoritesManager, application, null, null);
        i0_2.l(myProductsRepo, "myProductsRepo");
        i0_2.l(appAccountManager, "appAccountManager");
        i0_2.l(shoppingListRepo, "shoppingListRepo");
        i0_2.l(cartManager, "cartManager");
        i0_2.l(favoritesManager, "favoritesManager");
        i0_2.l(application, "application");
        this.myProductsRepo = myProductsRepo;
        this.appAccountManager = appAccountManager;
        this.isLoggedIn = appAccountManager.isLoggedIn;

        x_2.s1(g_2.V(this), null, 0,
                new FilterCollectCoroutine(this, null), 3);
    }

    @Override
    public final Map mapActiveFilters(List facets) {
        i0_2.l(facets, "facets");
        List<FacetRequestDTO> activeFacets = articleRequest.getFacets();

        ArrayList newActiveFilters = new ArrayList();
        for (Object facetData : facets) {
            ArticleGroup group = (ArticleGroup) facetData;
            // A request without facets matches nothing and ends in the first-group fallback.
            if (activeFacets == null) {
                continue;
            }
            for (FacetRequestDTO facet : activeFacets) {
                if (i0_2.c(group.key, facet.getKey())) {
                    newActiveFilters.add(facetData);
                    // Each group is added once, even if several facets share its key.
                    break;
                }
            }
        }

        if (!newActiveFilters.isEmpty()) {
            int capacity = i0_2.T(q_2.d0(newActiveFilters));
            // The initial capacity is never below 16.
            LinkedHashMap out = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator iterator = newActiveFilters.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                ArticleGroup group = (ArticleGroup) element;
                String key = group.key;
                Object value = k1_2.I(group.values);
                // A repeated key overwrites the earlier value but keeps its first position.
                out.put(key, value);
            }
            return out;
        } else {
            return i0_2.U(new h_2(((ArticleGroup) facets.get(0)).key,
                    k1_2.I(((ArticleGroup) facets.get(0)).values)));
        }
    }

    @Override
    public final boolean hasMoreArticles() {
        // This list is not paged, so no further page is ever requested.
        return false;
    }

    @Override
    public final void showResults(ArticleDisplayOptions displayOptions,
                                  Map activeFilters) {
        i0_2.l(displayOptions, "displayOptions");
        i0_2.l(activeFilters, "activeFilters");
        EmptyProductsState state = new EmptyProductsState(displayOptions,
                activeFilters);
        // Always publishes EmptyProductsState with the given options and filters.
        successState.k(state);
    }

    @Override
    public final void reloadArticles(boolean clearCache) {
        Object value = isLoggedIn.getValue();
        // When logged out, any running load is cancelled and LoggedOutState is published instead
        // of loading.
        if (!((Boolean) value)) {
            l1_2 loadJob2 = loadJob;
            if (loadJob2 != null) {
                loadJob2.d(null);
            }

            LoggedOutState loggedOut = LoggedOutState.INSTANCE;
            successState.k(loggedOut);
        } else {
            super.reloadArticles(clearCache);
        }
    }

    @Override
    public final Object fetchArticles(String page, String filter,
                                      Continuation continuation) {
        // page and filter are ignored here.
        return myProductsRepo.fetchMyProductsPage(continuation);
    }

    @Override
    public final i_2 findItemFlow(Integer pageIndex) {
        ArticleRequestDTO requestDto = articleRequest;
        // String.valueOf turns a null filter into the text "null".
        String filterValue = String.valueOf(activeFilterFlowAlias.getValue());
        // A null page index means page 0.
        int page = pageIndex != null ? pageIndex : 0;
        MyProductsRepository repository = myProductsRepo;
        // Throws NullPointerException if the repository is null.
        repository.getClass();
        i0_2.l(requestDto, "articleRequest");

        MyProductsListLoader loader = new MyProductsListLoader(repository, requestDto, page,
                filterValue, null);
        return new i_2(loader);
    }
}
