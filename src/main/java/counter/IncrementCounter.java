/*
 * A coroutine body that increments an integer counter stored under key in a w4.b_2 object, or sets
 * it to zero when reset is true. create keeps its first argument in store so that invokeSuspend
 * can read and write it. The body completes without suspending.
 */
package counter;

import kotlin.coroutines.Continuation;

import lj.Unit;

import qj.CoroutineSingletons;

import rj.SuspendLambda;

import u3.h_2;

import wb.ResultUtils;

import xj.Function2;

public final class IncrementCounter extends SuspendLambda implements Function2 {
    public Object store;
    public final boolean reset;
    public final String key;

    public IncrementCounter(String key, boolean reset, Continuation continuation) {
        super(2, continuation);
        this.reset = reset;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IncrementCounter incrementCounter = new IncrementCounter(this.key, this.reset, continuation);
        // The first argument is the w4.b_2 object, not a coroutine scope; invoke casts it to that
        // type.
        incrementCounter.store = obj;
        return incrementCounter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IncrementCounter) create((w4.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        w4.b_2 preferences = (w4.b_2) this.store;
        int i = 0;
        // A stored 4 becomes 5, an absent entry becomes 1, and reset writes 0 whatever was stored.
        if (!this.reset) {
            Integer num = (Integer) preferences.a(h_2.q(this.key));
            if (num != null) {
                i = num.intValue();
            }
            i++;
        }
        // Reads and writes use the same h_2.q(key), so the new value replaces the old one.
        preferences.c(h_2.q(this.key), new Integer(i));
        return Unit.INSTANCE;
    }
}
