/*
 * A coroutine body that stores an email address and a signature under JOE_EMAIL and
 * JOE_EMAIL_SIGNATURE in the shared account preferences. Unlike SaveCustomer, it leaves the
 * loggedIn flow untouched, and readCustomer does not read these keys. ClearAccount's clear removes
 * them along with everything else.
 */
package account;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SaveJoeEmail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountStore account;
    public final String email;
    public final String signature;

    /**
     * Both strings are captured here and copied into each instance that create builds.
     */
    public SaveJoeEmail(AccountStore accountStore, String email, String signature, Continuation continuation) {
        super(2, continuation);
        this.account = accountStore;
        this.email = email;
        this.signature = signature;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveJoeEmail(this.account, this.email, this.signature, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveJoeEmail) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SharedPreferences.Editor edit = this.account.prefs.edit();
        // A null email or signature removes the matching key rather than storing a null value.
        edit.putString("JOE_EMAIL", this.email);
        edit.putString("JOE_EMAIL_SIGNATURE", this.signature);
        // Writes synchronously on the calling thread; the boolean commit returns is ignored.
        edit.commit();
        return Unit.INSTANCE;
    }
}
