/*
 * A coroutine body that writes a SavedCustomer's profile fields into the account preferences and
 * then marks the store as logged in. The keys match what AccountStore.readCustomer reads back. The
 * two list positions and the other null position of SavedCustomer are not stored, so a round trip
 * returns them as empty lists and null. The commit is synchronous, and loggedIn becomes true only
 * after it.
 */
package account;

import android.content.SharedPreferences;

import customer.SavedCustomer;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SaveCustomer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountStore account;
    public final SavedCustomer customer;

    public SaveCustomer(AccountStore accountStore, SavedCustomer savedCustomer, Continuation continuation) {
        super(2, continuation);
        this.account = accountStore;
        this.customer = savedCustomer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured store and customer are carried into each new instance, because invoke
        // always runs a fresh copy.
        return new SaveCustomer(this.account, this.customer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCustomer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SharedPreferences.Editor edit = this.account.prefs.edit();
        SavedCustomer savedCustomer = this.customer;
        // Writing CUSTOMER_ID is what makes readCustomer return a customer afterwards.
        edit.putInt("CUSTOMER_ID", savedCustomer.id);
        edit.putString("EMAIL", savedCustomer.email);
        edit.putString("FIRSTNAME", savedCustomer.firstName);
        edit.putString("SURNAME", savedCustomer.surname);
        LocalDate birthDate = savedCustomer.birthDate;
        // Stored as yyyy-MM-dd text so LocalDate.parse in readCustomer accepts it; a null date is
        // passed as null, which the editor treats as removing the key.
        edit.putString("BIRTHDATE", birthDate != null ? birthDate.toString() : null);
        edit.putString("ACADEMIC_TITLE", savedCustomer.academicTitle);
        edit.putString("EMAIL_SIGNATURE", savedCustomer.emailSignature);
        Boolean profilingAllowed = savedCustomer.profilingAllowed;
        // A null profiling flag is stored as true, which matches the default readCustomer uses.
        edit.putBoolean("PROFILING_ALLOWED", profilingAllowed != null ? profilingAllowed.booleanValue() : true);
        edit.commit();
        // Comes after commit, so observers seeing true can already read the new profile.
        this.account.loggedIn.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
