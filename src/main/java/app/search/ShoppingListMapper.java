/*
 * Two suspend transforms sharing one class, picked by mode. invoke copies its first two arguments
 * into a new instance with the same source and target and runs invokeSuspend directly, which
 * returns without suspending. Mode 0 merges a fetched article page into the search view model's
 * page state and turns the result and a FacetResult into a StateEvent. Mode 1 rebuilds the
 * category menu of a CategoryMenuViewModel from fixed category data, shopping list items and the
 * indices of expanded categories, writing the outcome into that view model's state.
 */
package app.search;

import digital.riag.appsolution.models.response.CategoryDTO;
import digital.riag.appsolution.models.response.ImageDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import api.ApiFailure;
import api.ApiResult;
import api.ApiSuccess;
import app.ui3.ArticleContentKt;
import app.cart2.EmptyCart;
import app.cart2.FacetResult;
import catalog.Product;
import shoppinglist.ui.CategoryItemFunction;
import categories.CategoryListState;
import shoppinglist.ui.CategoryMenuViewModel;
import categories.EmptyCategoryState;
import collections.CollectionSizesKt;
import coroutines.SuspendBlock;
import app.error.AppException;
import app.error.CauseException;
import failures.ResultChecks;
import functions.ComposableFunction3;
import holders.CallbackHolder;
import diagnostics.CollectionUtilsKt;
import search.Category;
import search.CategoryItem;
import data.mapper.ImageMapper;
import info.body.Article;
import info.body.ArticleSearch;
import info.body.InfoBodyImage;
import paging.ArticlePagingState;
import runtime.RuntimeHelpers;
import app.shoppinglist.db.ShoppingListItem;
import app.state.ReferenceHolder;
import stateflows.SettingsFlow;
import suspension.SuspendState;
import toggles.CategoryExpandToggle;
import units.UnitValue;

/**
 * Mode 0 turns a search result and cart state into a search state, mode 1 builds the category list
 * from categories, shopping list items and expanded category indices.
 */
public final class ShoppingListMapper extends SuspendBlock implements ComposableFunction3 {
    /**
     * Per-run inputs set by invoke: an ApiResult and a FacetResult in mode 0, the shopping list
     * items and expanded indices in mode 1.
     */
    public Object firstArg;
    public Object secondArg;
    public final int mode;
    /**
     * Fixed at construction: the ArticleSearchViewModel and a Product in mode 0, the CategoryDTO
     * list and the CategoryMenuViewModel in mode 1.
     */
    public final Object source;
    public final Object target;

    public ShoppingListMapper(Object source, Object target, Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        UnitValue unit = UnitValue.INSTANCE;
        int mode = this.mode;
        Object target = this.target;
        Object source = this.source;
        switch (mode) {
            case 0: {
                ApiResult apiResult = (ApiResult) first;
                FacetResult facetResult = (FacetResult) second;
                Continuation continuation = (Continuation) third;
                // Casting here makes a wrong source or target type fail at once rather than later
                // inside invokeSuspend.
                ShoppingListMapper mapper = new ShoppingListMapper((ArticleSearchViewModel) source, (Product) target, continuation, 0);
                mapper.firstArg = apiResult;
                mapper.secondArg = facetResult;
                return mapper.invokeSuspend(unit);
            }
            default: {
                // Any mode other than 0 is treated as the category menu transform.
                List listItems = (List) first;
                List expanded = (List) second;
                Continuation continuation = (Continuation) third;
                ShoppingListMapper mapper = new ShoppingListMapper((List) source, (CategoryMenuViewModel) target, continuation, 1);
                mapper.firstArg = listItems;
                mapper.secondArg = expanded;
                return mapper.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object state) {
        int mode = this.mode;
        Object target = this.target;
        Object source = this.source;
        switch (mode) {
            case 0: {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows when resumed with a failure result.
                ResultChecks.throwOnFailure(state);
                ApiResult apiResult = (ApiResult) firstArg;
                FacetResult facetResult = (FacetResult) this.secondArg;
                boolean isSuccess = apiResult instanceof ApiSuccess;
                if (isSuccess) {
                    ArticleSearchViewModel viewModel = (ArticleSearchViewModel) source;
                    SettingsFlow mutablePageState = viewModel.mutablePageState;
                    SettingsFlow pageState = viewModel.pageState;
                    ArticlePagingState value = (ArticlePagingState) pageState.getValue();
                    List articles = ((ArticlePagingState) pageState.getValue()).articles;
                    ApiSuccess success = (ApiSuccess) apiResult;
                    // The merged list combines the new page's data with the articles already held
                    // in page state.
                    ArrayList merged = ArticleContentKt.mergeArticles((List) success.data, articles);
                    int size = CollectionSizesKt.collectionSizeOrDefault(merged);
                    ArrayList updated = new ArrayList<>(size);
                    for (Article article : (ArrayList<Article>) merged) {
                        String sku = article.sku;
                        ReferenceHolder.lookup(sku);
                        // Each merged article is copied with zero counts and a false favorite
                        // argument before being stored.
                        updated.add(Article.copy(article, 0, 0, null, Boolean.FALSE, 100663295));
                    }
                    // Stores the updated list, and whether the just-fetched page itself was empty
                    // rather than the merged list, in a copy of the page state.
                    mutablePageState.setValue(ArticlePagingState.copy(value, false, updated, null, ((List) success.data).isEmpty(), 0, 17));
                }
                StateEvent stateEvent;
                // Success is reported only when the fetch succeeded and the facet result is
                // EmptyCart; a success with any other facet result falls into the error branch.
                if (isSuccess && facetResult instanceof EmptyCart) {
                    Product product = (Product) target;
                    ArticleSearch articleSearch = (ArticleSearch) ((ArticleSearchViewModel) source).mutableArticleSearchState.getValue();
                    stateEvent = new SuccessState(product, articleSearch);
                } else {
                    AppException error;
                    // Only a failure carries an error; it is also written into a copy of the page
                    // state.
                    if (apiResult instanceof ApiFailure) {
                        error = (AppException) ((ApiFailure) apiResult).error;
                        ArticleSearchViewModel viewModel = (ArticleSearchViewModel) source;
                        viewModel.mutablePageState.setValue(ArticlePagingState.copy((ArticlePagingState) viewModel.pageState.getValue(), false, null, error, false, 0, 27));
                    } else {
                        error = null;
                    }
                    // Without a failure error, for example a success with a non-EmptyCart facet, a
                    // CauseException around a new Throwable is reported instead.
                    stateEvent = new ErrorState(error == null ? new CauseException(new Throwable()) : error);
                }
                return stateEvent;
            }
            default: {
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(state);
                List listItems = (List) firstArg;
                List expanded = (List) this.secondArg;
                List categories = (List) source;
                // No categories means the menu shows EmptyCategoryState; expanded indices and list
                // items are then ignored.
                if (!((Collection) categories).isEmpty()) {
                    CategoryMenuViewModel viewModel = (CategoryMenuViewModel) target;
                    SettingsFlow categoryState = viewModel.state;
                    Iterable iterable = (Iterable) categories;
                    int size = CollectionSizesKt.collectionSizeOrDefault(iterable);
                    ArrayList categoryModels = new ArrayList<>(size);
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // The index only turns negative after passing Integer.MAX_VALUE, which
                        // throws instead of wrapping.
                        if (index < 0) {
                            CollectionUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                        CategoryDTO dto = (CategoryDTO) element;
                        String name = dto.getName();
                        ImageDTO icon = dto.getIcon();
                        InfoBodyImage image = ImageMapper.mapImage(icon);
                        // A category is expanded when its position appears in the expanded list:
                        // with [0, 2], the first and third categories open.
                        boolean contains = expanded.contains(Integer.valueOf(index));
                        Iterable<String> items = (Iterable) dto.getItems();
                        int itemCount = CollectionSizesKt.collectionSizeOrDefault(items);
                        ArrayList itemModels = new ArrayList<>(itemCount);
                        for (String itemName : items) {
                            // Shopping list entry with the same category and item name.
                            Iterator iterator = ((Iterable) listItems).iterator();
                            Object match;
                            ShoppingListItem item;
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                                item = (ShoppingListItem) match;
                            } while (!RuntimeHelpers.areEqual(dto.getName(), item.categoryName) || !RuntimeHelpers.areEqual(itemName, item.name));
                            ShoppingListItem found = (ShoppingListItem) match;
                            int quantity = found != null ? found.quantity : 0;
                            String categoryName = dto.getName();
                            String url = dto.getIcon().getUrl();
                            // The callback routes quantity changes for this item to the view
                            // model's onItemQuantityChanged.
                            CategoryItemFunction function = new CategoryItemFunction(2, viewModel, CategoryMenuViewModel.class, "onItemQuantityChanged",
                                    "onItemQuantityChanged(Ldigital/riag/appsolution/shoppinglist/data/model/CategoryItem;I)V",
                                    0);
                            CallbackHolder callback = new CallbackHolder(function);
                            itemModels.add(new CategoryItem(itemName, quantity, url, categoryName, callback));
                        }
                        // Each category gets its own toggle bound to its index.
                        CategoryExpandToggle toggle = new CategoryExpandToggle(viewModel, index);
                        CallbackHolder toggleCallback = new CallbackHolder(toggle);
                        categoryModels.add(new Category(index, contains, name, image, itemModels, toggleCallback));
                        index = nextIndex;
                    }
                    // Compares counts only: 3 categories with expanded [0, 1, 2] set the flag, [0,
                    // 2] does not.
                    boolean allExpanded = expanded.size() == categories.size();
                    categoryState.setValue(new CategoryListState(categoryModels, allExpanded));
                } else {
                    ((CategoryMenuViewModel) target).state.setValue(EmptyCategoryState.INSTANCE);
                }
                // Mode 1 reports through the view model's state and returns only the unit value.
                return UnitValue.INSTANCE;
            }
        }
    }
}
