/*
 * Kotlin suspend lambda of two arguments that checks whether MainActivity's appRatingManager has
 * been set, then finishes at once. create makes a fresh instance bound to the same activity.
 * invoke builds one instance through create and runs its invokeSuspend with Unit. invokeSuspend
 * never suspends: it either returns Unit or throws.
 */
package app.main;

import digital.riag.appsolution.MainActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class AppRatingLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AppRatingLoader(MainActivity mainActivity, Continuation continuation) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppRatingLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope fails here with ClassCastException, before the body
        // runs.
        AppRatingLoader appRatingLoader = (AppRatingLoader) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, so invoke returns Unit unless the body
        // throws.
        appRatingLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the property is checked.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.activity.appRatingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appRatingManager");
            // Unreachable, because the call above always throws.
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
