/*
 * A coroutine body that returns the COOKIE string from the shared account preferences, or null
 * when the key is absent. It completes without suspending. After ClearAccount has run, it yields
 * null.
 */
package account;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ReadCookie extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountStore account;

    public ReadCookie(AccountStore accountStore, Continuation continuation) {
        super(2, continuation);
        this.account = accountStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadCookie(this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the continuation and runs it at once; the string from
        // invokeSuspend becomes the call's result.
        return ((ReadCookie) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only this string is returned; the loggedIn flow is neither read nor changed.
        return this.account.prefs.getString("COOKIE", null);
    }
}
