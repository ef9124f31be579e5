/*
 * Suspend lambda that takes an EventEmitter as receiver. create copies the name and timeout into a
 * fresh instance bound to that receiver, and invoke builds such an instance and runs its body at
 * once. The body wraps the name in a SetNameEvent and hands it, with the boxed timeout, to the
 * emitter's send, then finishes with Unit.
 */
package app.dsl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import events.EventEmitter;
import events.SetNameEvent;

import results.ResultUtils;

/**
 * Sends the long value to the emitter with an event for the given name.
 */
public final class SetNameCoroutine extends SuspendLambda implements Function2 {
    public Object receiver;
    public final String eventName;
    public final long timeoutMillis;

    public SetNameCoroutine(String str, long j, Continuation continuation) {
        super(2, continuation);
        this.eventName = str;
        this.timeoutMillis = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SetNameCoroutine coroutine = new SetNameCoroutine(this.eventName, this.timeoutMillis, completion);
        coroutine.receiver = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly and returns Unit whatever the body returns; the first
        // argument must be an EventEmitter.
        SetNameCoroutine coroutine = (SetNameCoroutine)create((EventEmitter)obj, (Continuation)obj2);
        Unit v = Unit.INSTANCE;
        coroutine.invokeSuspend(v);
        return v;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before the emitter is
        // touched.
        ResultUtils.throwOnFailure(result);

        EventEmitter emitter = (EventEmitter)this.receiver;
        String name = this.eventName;

        SetNameEvent event = new SetNameEvent(name);
        Long timeoutMillis = new Long(this.timeoutMillis);
        emitter.send(event, timeoutMillis);

        return Unit.INSTANCE;
    }
}
