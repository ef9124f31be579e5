package app.article;

import android.app.Application;

import articlemodel.ArticleDisplayOptions;
import articlemodel.ArticleEntry;
import articlemodel.ArticleGroup;

import articles.BaseArticleListViewModel;
import app.articles.NoFilteredArticles;

import app.cart2.CartStateHolder;

import collections.CollectionSizesKt;

import cz.penny.app.R;

import app.state.ReferenceHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import flow.support.SuspendingFlow;

import app.articles2.ArticleRepository;

import app.content3.Intrinsics;

import app.shoppinglist.data.ShoppingListRepository;

/**
 * View model for the article list of one page. Article pages come from articlePageRepo, and
 * shopping list, cart and favorites come from the base class.
 */
public final class ArticleListViewModel extends BaseArticleListViewModel {
    public final ArticleRepository articlePageRepo;

    public ArticleListViewModel(ArticleRepository articlePageRepo, ShoppingListRepository shoppingListRepo, CartStateHolder cartManager, ReferenceHolder favoritesManager, Application application, String PW_ID, String CODENAME) {
        Intrinsics.checkNotNullParameter(articlePageRepo, "articlePageRepo");
        Intrinsics.checkNotNullParameter(shoppingListRepo, "shoppingListRepo");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(application, "application");
        super(shoppingListRepo, cartManager, favoritesManager, application, PW_ID, CODENAME);
        this.articlePageRepo = articlePageRepo;
        application.getBaseContext().getResources().getBoolean(R.bool.cart_enabled);
    }

    @Override
    public final Object fetchArticles(String query, String continuation, Continuation completion) {
        return this.articlePageRepo.fetchArticlePage(continuation, query, this.articleRequest, completion);
    }

    @Override
    public final void showResults(ArticleDisplayOptions displayOptions, Map map) {
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        Intrinsics.checkNotNullParameter(map, "activeFilters");
        resultState.update(NoFilteredArticles.INSTANCE);
    }

    @Override
    public final SuspendingFlow findItemFlow(Integer itemPosition) {
        ArticleRepository articleRepository = this.articlePageRepo;
        String pwId = this.pwId;
        String codename = this.codename;
        String query = String.valueOf(this.searchQuery.getValue());
        // A null item position starts the flow at item 0. The query is the current search text
        // converted with String.valueOf.
        return ArticleRepository.articleFlow(articleRepository, pwId, codename, null, query, this.articleRequest, itemPosition != null ? itemPosition.intValue() : 0, 4);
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
        int capacity = Intrinsics.mapCapacity(CollectionSizesKt.collectionSizeOrDefault(iterable));
        // The initial capacity is never below 16, whatever the facet count.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        // The map keeps facet order. A facet whose key repeats an earlier one overwrites the
        // earlier facet's values.
        for (ArticleGroup group : (Iterable<ArticleGroup>) iterable) {
            String key = group.key;
            Iterable entries = (Iterable) group.entries;
            ArrayList selected = new ArrayList<>();
            for (Object entry : entries) {
                if (((ArticleEntry) entry).selected) {
                    selected.add(entry);
                }
            }
            ArrayList values = new ArrayList<>(CollectionSizesKt.collectionSizeOrDefault(selected));
            for (ArticleEntry entry : (ArrayList<ArticleEntry>) selected) {
                values.add(entry.value);
            }
            // Every facet is stored here, even one with no selection. The empty lists are dropped
            // in the next pass.
            map.put(key, values);
        }
        // Example: color [red selected, blue] and size [S, M] give {color=[red]}. With no facets,
        // or nothing selected anywhere, the result is an empty map.
        Map result = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!((Collection) entry.getValue()).isEmpty()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
