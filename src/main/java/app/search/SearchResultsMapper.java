/*
 * Combine transform for article search results. invoke receives the latest page result, a second
 * value and a continuation, copies the first two into a fresh instance and runs invokeSuspend
 * directly, which finishes without suspending and returns an ApiResult. On ApiSuccess each article
 * is copied with a quantity looked up by its sku in the second value; any other result is returned
 * as it came in.
 */
package app.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import result.ApiResult;
import result.ApiSuccess;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function4;
import info.body.Article;
import kotlin.jvm.internal.Intrinsics;
import app.shoppinglist.db.ShoppingListItem;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

/**
 * Mode 0 applies cart quantities to the found articles, mode 1 applies shopping list quantities.
 */
public final class SearchResultsMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Inputs for one run, set by invoke just before invokeSuspend; data is a Map keyed by sku in
     * mode 0 and a List of ShoppingListItem otherwise.
     */
    public ApiResult result;
    public Object data;
    public final int mode;

    public SearchResultsMapper(int mode, Continuation continuation) {
        super(4, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        switch (mode) {
            case 0: {
                Object suspendState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows when the resumed state is a failure result.
                ResultKt.throwOnFailure(state);
                ApiResult apiResult = this.result;
                Map quantities = (Map) this.data;
                if (apiResult instanceof ApiSuccess) {
                    Iterable articles = (Iterable) (List) ((ApiSuccess) apiResult).data;
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                    for (Article article : (Iterable<Article>) articles) {
                        // Articles whose sku is absent from the map get 0: with {A=2}, articles A
                        // and B come out with 2 and 0.
                        Integer quantity = (Integer) quantities.get(article.sku);
                        arrayList.add(Article.copy(article, quantity != null ? quantity.intValue() : 0, 0, null, null, 134184959));
                    }
                    apiResult = new ApiSuccess(arrayList);
                }
                return apiResult;
            }
            // Any mode other than 0 takes the shopping list path.
            default: {
                Object suspendState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(state);
                ApiResult apiResult = this.result;
                List items = (List) this.data;
                if (apiResult instanceof ApiSuccess) {
                    Iterable articles = (Iterable) (List) ((ApiSuccess) apiResult).data;
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                    for (Article article : (Iterable<Article>) articles) {
                        // First unchecked shopping list entry for this article.
                        Iterator iterator = ((Iterable) items).iterator();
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
                        ShoppingListItem found = (ShoppingListItem) match;
                        // Passes the found quantity, or 0, and keeps the article's own isFavorite
                        // value.
                        arrayList.add(Article.copy(article, 0, found != null ? found.quantity : 0, null, article.isFavorite, 100597759));
                    }
                    apiResult = new ApiSuccess(arrayList);
                }
                return apiResult;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                ApiResult apiResult = (ApiResult) first;
                Map quantities = (Map) second;
                Continuation continuation = (Continuation) fourth;
                // A new instance per call keeps each emission's inputs apart from the transform
                // object that combine holds.
                SearchResultsMapper mapper = new SearchResultsMapper(0, continuation);
                mapper.result = apiResult;
                mapper.data = quantities;
                return mapper.invokeSuspend(unit);
            }
            default: {
                ApiResult apiResult = (ApiResult) first;
                List items = (List) second;
                Continuation continuation = (Continuation) fourth;
                SearchResultsMapper mapper = new SearchResultsMapper(1, continuation);
                mapper.result = apiResult;
                mapper.data = items;
                return mapper.invokeSuspend(unit);
            }
        }
    }
}
