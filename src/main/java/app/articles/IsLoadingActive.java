/*
 * Predicate for the filter in the cart branch of collectArticles; it ignores the ApiResult it
 * receives and looks only at the view model's loadJob.
 */
package app.articles;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import result.ApiResult;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class IsLoadingActive extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleListViewModel this$0;

    public IsLoadingActive(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = articleListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IsLoadingActive(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsLoadingActive) create((ApiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Job launchedJob = this.this$0.loadJob;
        // True only when loadJob exists and is active. Before the first reloadArticles it is null,
        // so every result is dropped, and results are dropped again once the job completes or is
        // cancelled.
        return Boolean.valueOf(launchedJob != null && launchedJob.isActive());
    }
}
