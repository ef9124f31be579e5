/*
 * Four-argument suspend lambda whose label selects one of two mappings over two values plus a
 * shopping list. With label 0 the presenter is an ArticleViewModel, and the result is a Pair of
 * the facet result and subcategories whose articles carry map and list quantities. Any other label
 * treats the presenter as a ShoppingListPresenter and builds a ShoppingListUiState with search
 * results and callbacks. invoke creates a fresh instance with the same label, fills the three
 * input fields and returns whatever invokeSuspend returns, since neither branch suspends.
 */
package app.articles;

import androidx.lifecycle.e1_2;

import articlemodel.ArticleSubcategory;

import app.cart2.FacetResult;

import collections.CollectionSizesKt;
import collections.EmptyListValue;
import collections.ListBuildersKt;
import collections.MutableCollectionsKt;

import core.Pair;
import core.Unit;

import coroutinesupport.SuspendLambda;

import digital.riag.appsolution.models.response.CategoryDTO;
import digital.riag.appsolution.models.response.ShoppingListConfigDTO;

import functions.SuspendFunction4;

import helpers.ComposerHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import diagnostics.CollectionUtilsKt;

import info.body.Article;

import query.SearchQuery;

import results.ResultUtils;

import app.content3.Intrinsics;

import search.SearchItem;

import app.shoppinglist.db.ShoppingListItem;

import shoppinglist.fragment.PresenterBackRef;
import shoppinglist.fragment.PresenterFunctionRef;
import shoppinglist.fragment.PresenterLambda;
import shoppinglist.fragment.ShoppingListPresenter;
import shoppinglist.fragment.ShoppingListUiState;

import text.StringChecks;

import textinput.ContentProvider;

public final class ShoppingListMapper extends SuspendLambda implements SuspendFunction4 {
    /**
     * First invoke argument: a FacetResult under label 0, a ContentProvider otherwise.
     */
    public Object firstInput;
    /**
     * Second invoke argument: a map from SKU to Integer under label 0, a ShoppingListConfigDTO
     * otherwise.
     */
    public Object secondInput;
    /**
     * Third invoke argument; both branches scan it for matching ShoppingListItem entries.
     */
    public List shoppingList;
    /**
     * Fixed for each instance and passed on to every instance that invoke creates.
     */
    public final int label;
    /**
     * Cast to ArticleViewModel under label 0 and to ShoppingListPresenter otherwise, so the label
     * must match the object supplied or the cast throws ClassCastException.
     */
    public final e1_2 presenter;

    public ShoppingListMapper(e1_2 presenter, Continuation continuation, int label) {
        // Arity 4: three inputs plus the continuation.
        super(4, continuation);
        this.label = label;
        this.presenter = presenter;
    }

    // label 0 merges list quantities into the articles, label 1 builds the shopping list search state
    @Override
    public final Object invokeSuspend(Object result) {
        int label = this.label;
        e1_2 presenter = this.presenter;
        switch (label) {
            case 0:
                {
                    ResultUtils.throwOnFailure(result);
                    FacetResult facetResult = (FacetResult) this.firstInput;
                    Map quantities = (Map) this.secondInput;
                    List shoppingList = this.shoppingList;
                    Iterable subcategories = (Iterable) ((ArticleViewModel) presenter).headInfo.subcategories;
                    ArrayList updatedSubcategories = new ArrayList<>(CollectionSizesKt.sizeOf(subcategories));
                    for (ArticleSubcategory subcategory : (Iterable<ArticleSubcategory>) subcategories) {
                        Iterable articles = (Iterable) subcategory.articles;
                        ArrayList updatedArticles = new ArrayList<>(CollectionSizesKt.sizeOf(articles));
                        for (Article article : (Iterable<Article>) articles) {
                            Integer quantity = (Integer) quantities.get(article.sku);
                            // A SKU missing from quantities gives 0.
                            int inShoppingList = quantity != null ? quantity.intValue() : 0;
                            // Takes the first list entry with the same SKU that is not checked;
                            // checked entries are skipped even when the SKU matches.
                            Iterator iterator = ((Iterable) shoppingList).iterator();
                            Object match;
                            ShoppingListItem item;
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                                item = (ShoppingListItem) match;
                            } while (!Intrinsics.areEqual(item.sku, article.sku) || item.isChecked);
                            ShoppingListItem openItem = (ShoppingListItem) match;
                            // Example: quantities {A=4} plus an open list entry for A with
                            // quantity 1 give copy(article, 4, 1, ...). With neither, both counts
                            // are 0.
                            updatedArticles.add(Article.copy(article, inShoppingList, openItem != null ? openItem.quantity : 0, null, null, 134119423));
                        }
                        updatedSubcategories.add(ArticleSubcategory.copyWithArticles(subcategory, updatedArticles));
                    }
                    // Subcategory and article order follow headInfo.subcategories exactly.
                    return new Pair(facetResult, updatedSubcategories);
                }
            // Runs for every label other than 0, not only 1.
            default:
                {
                    ResultUtils.throwOnFailure(result);
                    ContentProvider input = (ContentProvider) this.firstInput;
                    ShoppingListConfigDTO config = (ShoppingListConfigDTO) this.secondInput;
                    List shoppingList = this.shoppingList;
                    List list;
                    // A blank query skips the search and yields an empty result list.
                    if (!StringChecks.isBlank(input.searchQuery.text)) {
                        Iterable<CategoryDTO> categories = (Iterable) config.getCategories();
                        ArrayList suggestions = new ArrayList<>();
                        // Builds one SearchItem for each configured item text and flattens all
                        // categories into suggestions, in config order.
                        for (CategoryDTO dto : categories) {
                            Iterable<String> items = (Iterable) dto.getItems();
                            ArrayList categoryItems = new ArrayList<>(CollectionSizesKt.sizeOf(items));
                            for (String itemText : items) {
                                // Looks for a list entry with the same text whose category name is
                                // the DTO's name or empty. An entry with the matching text but
                                // another category is skipped and the scan goes on, whatever its
                                // checked state.
                                Iterator iterator = ((Iterable) shoppingList).iterator();
                                Object match;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                    ShoppingListItem item = (ShoppingListItem) match;
                                    if (!Intrinsics.areEqual(item.text, itemText)) {
                                        continue;
                                    }
                                    String name = dto.getName();
                                    String categoryName = item.categoryName;
                                    if (Intrinsics.areEqual(categoryName, name) || Intrinsics.areEqual(categoryName, "")) {
                                        break;
                                    }
                                }
                                ShoppingListItem item = (ShoppingListItem) match;
                                String name = dto.getName();
                                String url = dto.getIcon().getUrl();
                                // With no such entry, the suggestion shows quantity 0.
                                int quantity = item != null ? item.quantity : 0;
                                // Category suggestions carry the category name, the icon URL and
                                // true as the last argument.
                                categoryItems.add(new SearchItem(quantity, itemText, name, url, true));
                            }
                            MutableCollectionsKt.addAll(suggestions, categoryItems);
                        }
                        ArrayList matching = new ArrayList<>();
                        Iterator iterator = suggestions.iterator();
                        SearchQuery query;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // The query is read before the hasNext test, so it is assigned even
                            // when suggestions is empty; the code after the loop depends on that.
                            query = input.searchQuery;
                            if (!hasNext) {
                                break;
                            }
                            Object element = iterator.next();
                            SearchItem suggestion = (SearchItem) element;
                            String suggestionText = suggestion.text;
                            String queryText = query.text;
                            // Keeps a suggestion when ComposerHelpers.compare gives zero or more
                            // and its text is not exactly the query, so the typed text is not
                            // listed a second time beside the typed entry.
                            if (ComposerHelpers.compare(suggestionText, queryText) >= 0 && !Intrinsics.areEqual(suggestion.text, query.text)) {
                                matching.add(element);
                            }
                        }
                        // The kept suggestions are sorted by a comparator constructed from input.
                        List sorted = ListBuildersKt.sortedWith(new androidx.compose.ui.platform.i0_2(input, 4), matching);
                        // Finds the first list entry whose text equals the query, regardless of
                        // checked state or category, to give the typed entry its quantity.
                        Iterator listIterator = ((Iterable) shoppingList).iterator();
                        Object next;
                        Object match;
                        do {
                            if (!listIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = next = listIterator.next();
                        } while (!Intrinsics.areEqual(((ShoppingListItem) next).text, query.text));
                        ShoppingListItem queryItem = (ShoppingListItem) match;
                        String queryText = query.text;
                        // Example: a list entry whose text equals the query, with quantity 2,
                        // makes the typed entry show 2 whether or not that entry is checked.
                        int quantity = queryItem != null ? queryItem.quantity : 0;
                        // The typed entry has an empty category name, no icon URL and false as the
                        // last argument, and it is appended after the sorted matches, so it is
                        // always last.
                        Collection typedEntry = (Collection) CollectionUtilsKt.listOf(new SearchItem(quantity, queryText, "", null, false));
                        list = ListBuildersKt.plus((Iterable) sorted, typedEntry);
                    } else {
                        list = EmptyListValue.INSTANCE;
                    }
                    // The config's suggestion strings go into the state unchanged, separate from
                    // the computed list.
                    List<String> searchSuggestions = config.getSearchSuggestions();
                    ShoppingListPresenter shoppingListPresenter = (ShoppingListPresenter) presenter;
                    // Function reference to onQuantityUpdate with two parameters, a SearchItem and
                    // an int, bound to this presenter.
                    PresenterFunctionRef onQuantityUpdate = new PresenterFunctionRef(2, shoppingListPresenter, ShoppingListPresenter.class, "onQuantityUpdate",
                            "onQuantityUpdate(Ldigital/riag/appsolution/shoppinglist/data/model/SearchItem;I)V", 0);
                    PresenterLambda firstAction = new PresenterLambda(shoppingListPresenter, 0);
                    // backPressed is bound as a no-argument reference; the two PresenterLambda
                    // objects differ only in their index argument.
                    PresenterBackRef backPressed = new PresenterBackRef(0, shoppingListPresenter, ShoppingListPresenter.class, "backPressed", "backPressed()V", 0);
                    PresenterLambda secondAction = new PresenterLambda(shoppingListPresenter, 1);
                    return new ShoppingListUiState(input, searchSuggestions, list, onQuantityUpdate, firstAction, backPressed, secondAction);
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Unit unit = Unit.INSTANCE;
        int label = this.label;
        e1_2 presenter = this.presenter;
        switch (label) {
            case 0:
                {
                    // Each call gets a new instance, so this instance's input fields are never
                    // written.
                    ShoppingListMapper shoppingListMapper = new ShoppingListMapper(presenter, (Continuation) p4, 0);
                    shoppingListMapper.firstInput = p1;
                    shoppingListMapper.secondInput = p2;
                    shoppingListMapper.shoppingList = (List) p3;
                    // Returns the mapped value directly, unlike the other lambdas in this package,
                    // which return Unit.
                    return shoppingListMapper.invokeSuspend(unit);
                }
            default:
                {
                    ShoppingListMapper shoppingListMapper = new ShoppingListMapper(presenter, (Continuation) p4, 1);
                    shoppingListMapper.firstInput = p1;
                    shoppingListMapper.secondInput = p2;
                    shoppingListMapper.shoppingList = (List) p3;
                    return shoppingListMapper.invokeSuspend(unit);
                }
        }
    }
}
