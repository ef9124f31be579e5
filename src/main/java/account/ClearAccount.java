/*
 * Logs the customer out as a coroutine body by wiping every entry in the account preferences,
 * including COOKIE and the JOE_EMAIL keys, and then setting loggedIn to false. It never suspends,
 * so invokeSuspend completes in one pass.
 */
package account;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ClearAccount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountStore account;

    public ClearAccount(AccountStore accountStore, Continuation continuation) {
        super(2, continuation);
        this.account = accountStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearAccount(this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it with Unit
        // as the resume value; the scope argument is only cast.
        return ((ClearAccount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        // commit writes synchronously before the flow changes, so an observer reacting to false
        // that calls readCustomer already gets null.
        this.account.prefs.edit().clear().commit();
        this.account.loggedIn.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
