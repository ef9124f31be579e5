/*
 * Continuation frame for a suspended SharedCounter.increment call. On resume it stores the result,
 * sets the state's top bit and calls increment again, passing itself.
 */
package app.dsl;

import counter.SharedCounter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SharedCounter owner;

    public SuspendResultContinuation(SharedCounter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.increment(null, this);
    }
}
