/*
 * Adapts the inherited article list view model to load pages from an ArticleRepository.
 * fetchArticles and findItemFlow both hand the repository the inherited articleRequest together
 * with the current query, and mapActiveFilters turns facet data into a map of selected filter
 * values. showResults ignores its arguments and always publishes the no-filtered-articles state,
 * and hasMoreArticles always reports that more pages exist.
 */
package app.article;

import android.app.Application;

import digital.riag.appsolution.models.response.FacetDTO;
import digital.riag.appsolution.models.response.TermDTO;


import app.articles.NoFilteredArticles;

import app.cart2.CartStateHolder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import cz.penny.app.R;

import app.state.ReferenceHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.articles2.ArticleRepository;

import kotlin.jvm.internal.Intrinsics;

import app.shoppinglist.data.ShoppingListRepository;

public final class ArticleListViewModel extends app.articles.ArticleListViewModel {
    public final ArticleRepository articlePageRepo;

    public ArticleListViewModel(ArticleRepository articlePageRepo, ShoppingListRepository shoppingListRepo, CartStateHolder cartManager, ReferenceHolder favoritesManager, Application application, String PW_ID, String CODENAME) {
        super(shoppingListRepo, cartManager, favoritesManager, application, PW_ID, CODENAME);
        Intrinsics.checkNotNullParameter(articlePageRepo, "articlePageRepo");
        this.articlePageRepo = articlePageRepo;
        application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
    }

    @Override
    public final Object fetchArticles(String query, String continuation, Continuation completion) {
        // The continuation token is passed first and the query second, the reverse of this
        // method's own parameter order.
        return this.articlePageRepo.fetchArticlePage(continuation, query, this.articleRequest, completion);
    }

    @Override
    public final void showResults(ArticleDisplayOptions displayOptions, Map map) {
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        Intrinsics.checkNotNullParameter(map, "activeFilters");
        successState.setValue(NoFilteredArticles.INSTANCE);
    }

    @Override
    public final Flow findItemFlow(Integer itemPosition) {
        ArticleRepository articleRepository = this.articlePageRepo;
        String pwId = this.searchTerm;
        String codename = this.sourceLabel;
        // String.valueOf turns a null filter value into the text "null", so the repository never
        // receives a null query here.
        String query = String.valueOf(this.activeFilterFlowAlias.getValue());
        // A null item position is sent as 0.
        return articleRepository.articleList(pwId, codename, null, query, this.articleRequest, itemPosition != null ? itemPosition.intValue() : 0);
    }

    @Override
    public final boolean hasMoreArticles() {
        return true;
    }

    // Collects the selected values of every facet by its key; keys without a selection are left out.
    @Override
    public final Map mapActiveFilters(List facets) {
        Intrinsics.checkNotNullParameter(facets, "facets");
        Iterable iterable = (Iterable) facets;
        // Sizes the map for one entry per facet: mapCapacity converts the expected count into a
        // hash map capacity, and the check keeps it at 16 or more.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        // Each facet key maps to the term strings of its active terms, in term order; if two
        // facets share a key, the later one replaces the earlier.
        for (FacetDTO group : (Iterable<FacetDTO>) iterable) {
            String key = group.getKey();
            Iterable entries = (Iterable) group.getTerms();
            ArrayList selected = new ArrayList<>();
            for (Object entry : entries) {
                if (((TermDTO) entry).getActive()) {
                    selected.add(entry);
                }
            }
            ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (TermDTO entry : (ArrayList<TermDTO>) selected) {
                values.add(entry.getTerm());
            }
            map.put(key, values);
        }
        // The second pass drops facets with no active term. For example, brand with terms A
        // (active) and B, plus color with none active, gives {brand=[A]}.
        Map result = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!((Collection) entry.getValue()).isEmpty()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
