/*
 * Combines one page result with cart data into a single ApiResult for the cart-mode pipeline in
 * collectArticles. On each combine emission, invoke makes a fresh instance that holds the page
 * result, the sku-to-count map and the cart state, then runs invokeSuspend once without
 * suspending.
 */
package app.articles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import app.cart2.EmptyCart;
import app.cart2.FacetResult;
import app.error.AppException;
import app.state.ReferenceHolder;
import info.body.Article;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import result.ApiFailure;
import result.ApiResult;
import result.ApiSuccess;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function5;

public final class CartFavoritesMerger extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public ApiResult L$0;
    public Map L$1;
    public FacetResult L$2;
    public final ArticleListViewModel this$0;

    public CartFavoritesMerger(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(5, continuation);
        this.this$0 = articleListViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        CartFavoritesMerger cartFavoritesMerger = new CartFavoritesMerger(this.this$0, (Continuation) p4);
        cartFavoritesMerger.L$0 = (ApiResult) p0;
        cartFavoritesMerger.L$1 = (Map) p1;
        cartFavoritesMerger.L$2 = (FacetResult) p2;
        return cartFavoritesMerger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ApiResult apiResultMap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);
        ApiResult apiResult = this.L$0;
        Map map = this.L$1;
        FacetResult facetResult = this.L$2;
        // Articles are mapped only when the page succeeded and the cart state is EmptyCart. A
        // failed page is passed on as ApiFailure with the same error, and a success with any other
        // cart state yields null.
        if ((apiResult instanceof ApiSuccess) && (facetResult instanceof EmptyCart)) {
            Iterable iterable = (Iterable) (List) ((ApiSuccess) apiResult).value;
            // The output list is sized to the page up front, so it has one entry per fetched
            // article.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Article article : (Iterable<Article>) iterable) {
                // The count comes from the map by sku and is 0 when absent: with map {A=2},
                // article A gets 2 and article B gets 0.
                Integer num = (Integer) map.get(article.sku);
                int iIntValue = num != null ? num.intValue() : 0;
                this.this$0.favoritesManager.getClass();
                ReferenceHolder.getInstance(article.sku);
                arrayList.add(Article.copy(article, iIntValue, 0, null, Boolean.FALSE, 100630527));
            }
            apiResultMap = new ApiSuccess(arrayList);
        } else {
            AppException error;
            if (apiResult instanceof ApiFailure) {
                error = (AppException) ((ApiFailure) apiResult).error;
            } else {
                error = null;
            }
            apiResultMap = error != null ? new ApiFailure(error) : null;
        }
        return apiResultMap;
    }
}
