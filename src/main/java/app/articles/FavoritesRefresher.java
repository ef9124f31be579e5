/*
 * Coroutine body that the ArticleListViewModel constructor launches and keeps as collectJob.
 * create and invoke bind a fresh instance to the new continuation. invokeSuspend never suspends:
 * it only calls getClass on favoritesManager, which would throw NullPointerException on null, and
 * returns Unit, so the job completes on its first run.
 */
package app.articles;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class FavoritesRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleListViewModel this$0;

    public FavoritesRefresher(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = articleListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoritesRefresher(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((FavoritesRefresher) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);
        this.this$0.favoritesManager.getClass();
        return Unit.INSTANCE;
    }
}
