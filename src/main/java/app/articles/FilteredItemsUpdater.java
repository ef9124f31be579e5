/*
 * Suspend lambda that takes the current shopping list and rebuilds the view model's subcategories
 * so that each article carries the quantity of its open list entry. It then publishes those
 * subcategories and a fresh success entry. invoke copies the lambda through create, stores the
 * list in items and runs invokeSuspend at once. invokeSuspend has no suspension point, so the work
 * is done before invoke returns Unit. The view model's headInfo is only read, never replaced.
 */
package app.articles;

import articlemodel.ArticleDisplayOptions;
import articlemodel.ArticleSubcategory;

import collections.CollectionSizesKt;

import core.Unit;

import coroutinesupport.SuspendLambda;

import functions.SuspendFunction2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import info.body.Article;

import results.ResultUtils;

import app.content3.Intrinsics;

import app.shoppinglist.db.ShoppingListItem;

public final class FilteredItemsUpdater extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create to the list passed to invoke; read as a List of ShoppingListItem.
     */
    public Object items;
    public final ArticleViewModel viewModel;

    public FilteredItemsUpdater(ArticleViewModel viewModel, Continuation continuation) {
        // Arity 2: the list plus the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FilteredItemsUpdater filteredItemsUpdater = new FilteredItemsUpdater(this.viewModel, continuation);
        filteredItemsUpdater.items = value;
        return filteredItemsUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        FilteredItemsUpdater filteredItemsUpdater = (FilteredItemsUpdater) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        filteredItemsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any state is touched.
        ResultUtils.throwOnFailure(result);
        List list = (List) this.items;
        ArticleViewModel viewModel = this.viewModel;
        Iterable subcategories = (Iterable) viewModel.headInfo.subcategories;
        ArrayList subcategories2 = new ArrayList<>(CollectionSizesKt.sizeOf(subcategories));
        for (ArticleSubcategory subcategory : (Iterable<ArticleSubcategory>) subcategories) {
            Iterable articles = (Iterable) subcategory.articles;
            ArrayList articles2 = new ArrayList<>(CollectionSizesKt.sizeOf(articles));
            for (Article article : (Iterable<Article>) articles) {
                // First unchecked list entry with the same SKU
                Iterator iterator = ((Iterable) list).iterator();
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
                // Example: a list holding A checked with quantity 3, then A unchecked with
                // quantity 2, gives article A quantity 2. With no open entry for the SKU, the
                // article gets 0.
                articles2.add(Article.copy(article, 0, openItem != null ? openItem.quantity : 0, null, null, 134152191));
            }
            subcategories2.add(ArticleSubcategory.copyWithArticles(subcategory, articles2));
        }
        // Sets subcategoriesFlow first and successState second, the same order LoadResultHandler
        // uses.
        viewModel.subcategoriesFlow.setValue(subcategories2);
        ArticleHeadInfo headInfo = viewModel.headInfo;
        // Title, the filters mapped by mapActiveFilters and the display options all come from
        // headInfo, so the entry reflects headInfo as it stands at this call.
        ComposeArticleEntry composeArticleEntry = new ComposeArticleEntry(headInfo.title, viewModel.mapActiveFilters(headInfo.facets), ArticleDisplayOptions.of(viewModel.headInfo.displayOptions));
        viewModel.successState.setValue(composeArticleEntry);
        return Unit.INSTANCE;
    }
}
