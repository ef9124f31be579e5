/*
 * Suspend lambda that receives a Pair of a FacetResult and a subcategory list, the same Pair shape
 * that ShoppingListMapper's label 0 returns. When the facet result is EmptyCart, it publishes the
 * list and a success entry built from headInfo. invoke copies the lambda through create and runs
 * it straight to completion, returning Unit.
 */
package app.articles;

import articlemodel.ArticleDisplayOptions;

import app.cart2.EmptyCart;
import app.cart2.FacetResult;
import app.cart2.Loading;
import app.cart2.NotSet;

import core.Pair;
import core.Unit;

import coroutinesupport.SuspendLambda;

import functions.SuspendFunction2;

import java.util.List;

import kotlin.coroutines.Continuation;

import results.ResultUtils;

import app.content3.Intrinsics;

public final class LoadResultHandler extends SuspendLambda implements SuspendFunction2 {
    /**
     * Set by create; holds the Pair passed to invoke.
     */
    public Object input;
    public final ArticleViewModel viewModel;

    public LoadResultHandler(ArticleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        LoadResultHandler handler = new LoadResultHandler(this.viewModel, continuation);
        handler.input = input;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        LoadResultHandler handler = (LoadResultHandler) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before input is read.
        ResultUtils.throwOnFailure(result);
        Pair first = (Pair) this.input;
        FacetResult listFacetResult = (FacetResult) first.first;
        List articles = (List) first.second;
        // Only this EmptyCart branch calls setValue; other facet results reach no setValue call in
        // this method.
        if (Intrinsics.areEqual(listFacetResult, EmptyCart.INSTANCE)) {
            ArticleViewModel viewModel = this.viewModel;
            // The list taken from the Pair goes to subcategoriesFlow without being changed by this
            // method.
            viewModel.subcategoriesFlow.setValue(articles);
            ArticleHeadInfo headInfo = viewModel.headInfo;
            // Built from headInfo in the same way FilteredItemsUpdater builds it, so both paths
            // yield equal entries for the same headInfo.
            ComposeArticleEntry composeArticleEntry = new ComposeArticleEntry(headInfo.title, viewModel.mapActiveFilters(headInfo.facets), ArticleDisplayOptions.of(viewModel.headInfo.displayOptions));
            viewModel.successState.setValue(composeArticleEntry);
        } else if (!Intrinsics.areEqual(listFacetResult, NotSet.INSTANCE)) {
            Intrinsics.areEqual(listFacetResult, Loading.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
