/*
 * Stores a GatewayMode for a GatewayType in DataStore preferences. The preferences object arrives
 * through create, and invokeSuspend writes the mode as a string under a key named after the type.
 * Nothing is written when the stored value already matches.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PutGatewayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences being edited, set by create before invokeSuspend reads it.
     */
    public Object storage;
    public final GatewayType gatewayType;
    public final GatewayMode mode;

    public PutGatewayLambda(GatewayType recreativeGateway, GatewayMode onChange, Continuation continuation) {
        super(2, continuation);
        this.gatewayType = recreativeGateway;
        this.mode = onChange;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh lambda for each call keeps the preferences of one edit apart from any other.
        PutGatewayLambda lambda = new PutGatewayLambda(gatewayType, mode, continuation);
        lambda.storage = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The lambda has no suspension point, so the work finishes right here and Unit is
        // returned.
        PutGatewayLambda lambda = (PutGatewayLambda) create((MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result.
        ResultKt.throwOnFailure(obj);
        MutablePreferences prefs = (MutablePreferences) this.storage;
        GatewayType type = this.gatewayType;
        // The key is the enum constant's name, so renaming a GatewayType constant points it at a
        // different entry. A missing entry reads as null and never equals a mode string, so it
        // gets written.
        String stored = prefs.get(PreferencesKeys.stringKey(type.name()));
        GatewayMode newMode = this.mode;
        // Only write when the stored mode differs.
        if (!Intrinsics.areEqual(stored, newMode.toString())) {
            prefs.set(PreferencesKeys.stringKey(type.name()), newMode.toString());
        }
        return Unit.INSTANCE;
    }
}
